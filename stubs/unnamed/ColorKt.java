package unnamed;

/** Stand-in for Jetpack Compose: another holder of the colour scheme local. */
public final class ColorKt {
    public static final LocalKey LocalColorScheme = ColorSchemeKt.LocalColorScheme;
}
