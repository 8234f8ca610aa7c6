package unnamed;

/** Stand-in for Jetpack Compose: FontWeight. */
public final class TextWeight {
    public static final TextWeight bold = new TextWeight();
    public static final TextWeight black = new TextWeight();
}
