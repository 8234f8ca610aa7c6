// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for Jetpack Compose: ComposableLambdaImpl, a composable lambda run in its own group. */
public final class ComposableLambdaImpl implements Function2, Function3 {
    public final Object lambda;
    public final boolean tracked;
    public final int key;

    public ComposableLambdaImpl(Object lambda, boolean tracked, int key) {
        this.lambda = lambda;
        this.tracked = tracked;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key, false);
        if (lambda instanceof Function3) {
            ((Function3) lambda).invoke(scope, c, changed);
        } else {
            ((Function2) lambda).invoke(c, changed);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}
