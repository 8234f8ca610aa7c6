package unnamed;

/** Stand-in for Jetpack Compose: rememberComposableLambda; the composer reruns every body, so the lambda itself. */
public final class RuntimeUtils {
    public static Object composableLambda(int key, Object lambda, Composer composer) {
        return lambda;
    }
}
