package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme local and Material 3's baseline schemes. */
public final class ColorSchemeKt {
    public static final LocalKey LocalColorScheme = new LocalKey(lightColorScheme());

    public static ColorScheme lightColorScheme() {
        return new ColorPalette(0xFF6750A4L << 32, 0xFF49454FL << 32, 0xFFCAC4D0L << 32);
    }

    public static ColorScheme darkColorScheme() {
        return new ColorPalette(0xFFD0BCFFL << 32, 0xFFCAC4D0L << 32, 0xFF49454FL << 32);
    }
}
