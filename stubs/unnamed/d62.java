package unnamed;

/** Stand-in for Jetpack Compose: Arrangement constants (minified). */
public final class d62 {
    public static final ai k = new ai();
    public static final zh i = new zh(), n = new zh();
}
