/*
 * Implements Executor by wrapping each task in a t12 and posting it to the held Choreographer
 * through postFrameCallback.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        choreographer.postFrameCallback(new t12(runnable));
    }
}
