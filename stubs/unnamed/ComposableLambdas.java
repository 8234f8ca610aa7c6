package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link RuntimeUtils#composableLambda}. */
public final class ComposableLambdas {
    public static Object composableLambda(int key, Object lambda, Composer composer) {
        return RuntimeUtils.composableLambda(key, lambda, composer);
    }
}
