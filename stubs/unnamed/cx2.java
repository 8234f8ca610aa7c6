package unnamed;

/** Stand-in for Jetpack Compose: LocalTypography (minified). */
public final class cx2 {
    public static final CompositionLocalKey a = new CompositionLocalKey(new ax2());
}
