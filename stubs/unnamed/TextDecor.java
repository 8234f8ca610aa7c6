package unnamed;

/** Stand-in for Jetpack Compose: TextDecoration. */
public final class TextDecor {
    public static final TextDecor underline = new TextDecor();
}
