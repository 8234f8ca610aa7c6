package unnamed;

public final class MathUtils {
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to - 1);
    }

    /** Stand-in for Jetpack Compose's rememberComposableLambda. */
    public static ComposableBlock composableLambda(int key, Object lambda, Composer c) {
        gz g = new gz(lambda, true, key);
        return new ComposableBlock() {
            public Object invoke(Object composer, Object changed) {
                return g.invoke(composer, changed);
            }

            public Object invoke(Object scope, Object composer, Object changed) {
                return g.invoke(scope, composer, changed);
            }
        };
    }
}
