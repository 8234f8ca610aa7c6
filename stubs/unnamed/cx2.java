package unnamed;

/** Stand-in for Jetpack Compose: LocalTypography (minified). */
public final class cx2 {
    public static final rj2 a = new rj2(new ax2());
}
