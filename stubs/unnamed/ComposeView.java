// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in for Jetpack Compose: the ComposeView. A real FrameLayout that owns the composition,
 * recomposes it in full on the main looper after any state write, and prints its node tree.
 */
public class ComposeView extends FrameLayout {
    static final ArrayList<ComposeView> live = new ArrayList<>();
    private static final AtomicBoolean pending = new AtomicBoolean();

    public final Composer composer = new Composer(this);
    public final UiNode root = new UiNode(null, null);
    final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private Object content;

    public ComposeView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Object content) {
        this.content = content;
        if (!live.contains(this)) live.add(this);
        recompose();
    }

    public void recompose() {
        if (content != null) composer.compose(root, content);
    }

    /** Schedules one full recomposition of every live view on the main looper. */
    public static void scheduleRecompose() {
        if (pending.compareAndSet(false, true)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                pending.set(false);
                for (ComposeView view : new ArrayList<>(live)) {
                    if (view.isAttachedToWindow()) view.recompose();
                }
            });
        }
    }

    /** The node tree, one line a node. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        root.print(sb, 0);
        return sb.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        live.remove(this);
        CoroutineScopeKt.cancel(scope, null);
    }
}
