package unnamed;

/** Stand-in for Jetpack Compose: rememberComposableLambda, a {@link gz} that runs the lambda in its own group. */
public final class ComposableLambdaKt {
    public static gz rememberComposableLambda(int key, Object lambda, Composer c) {
        return new gz(lambda, true, key);
    }
}
