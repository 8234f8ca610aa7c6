package unnamed;

/** Stand-in for Jetpack Compose: rememberComposableLambda (minified). */
public final class qw {
    public static gz U(int key, Object lambda, Composer c) {
        return new gz(lambda, true, key);
    }
}
