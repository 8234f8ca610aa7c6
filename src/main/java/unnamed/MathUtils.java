package unnamed;

public final class MathUtils {
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to - 1);
    }

    /** A Compose colour (ARGB in the high 32 bits) from an ARGB value. */
    public static long color(long argb) {
        return argb << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** rememberComposableLambda as a ComposableBlock: the lambda runs in its own group. */
    public static ComposableBlock composableLambda(int key, Object lambda, Composer c) {
        ComposableLambdaImpl g = new ComposableLambdaImpl(lambda, true, key);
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
