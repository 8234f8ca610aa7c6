package unnamed;

/** Stand-in for Jetpack Compose: LocalColorScheme (minified). */
public final class ww {
    public static final CompositionLocalKey a = ColorSchemeKt.LocalColorScheme;
}
