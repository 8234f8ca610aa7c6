package unnamed;

/** Stand-in for Jetpack Compose: another holder of the colour scheme local. */
public final class ColorKt {
    public static final CompositionLocal LocalColorScheme = ColorSchemeKt.LocalColorScheme;
}
