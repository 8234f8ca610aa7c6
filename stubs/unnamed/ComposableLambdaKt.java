package unnamed;

/** Stand-in for Jetpack Compose: rememberComposableLambda, a {@link ComposableLambdaImpl} that runs the lambda in its own group. */
public final class ComposableLambdaKt {
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object lambda, Composer c) {
        return new ComposableLambdaImpl(lambda, true, key);
    }
}
