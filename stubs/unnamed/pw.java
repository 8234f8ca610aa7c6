package unnamed;

/** Stand-in for Jetpack Compose: colour scheme key tokens (minified). */
public final class pw {
    public static final int w = 0;
}
