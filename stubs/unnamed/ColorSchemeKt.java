package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme local. */
public final class ColorSchemeKt {
    public static final CompositionLocalKey LocalColorScheme = new CompositionLocalKey(new ColorScheme());
}
