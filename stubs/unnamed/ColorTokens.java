package unnamed;

/** Stand-in for Jetpack Compose: a colour token. */
public final class ColorTokens {
    public static final Object DEFAULT = new Object();
}
