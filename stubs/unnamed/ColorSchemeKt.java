package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme local and Material 3's baseline schemes. */
public final class ColorSchemeKt {
    public static final CompositionLocal LocalColorScheme = new CompositionLocal(lightColorScheme());

    /**
     * Unlike Compose's, takes no parameters for overriding single colour roles.
     */
    public static ColorScheme lightColorScheme() {
        return new ColorScheme(0xFF6750A4L << 32, 0xFFFFFFFFL << 32, 0xFFEADDFFL << 32, 0xFF1C1B1FL << 32, 0xFF49454FL << 32,
                0xFFB3261EL << 32, 0xFFCAC4D0L << 32);
    }

    public static ColorScheme darkColorScheme() {
        return new ColorScheme(0xFFD0BCFFL << 32, 0xFF381E72L << 32, 0xFF4F378BL << 32, 0xFFE6E1E5L << 32, 0xFFCAC4D0L << 32,
                0xFFF2B8B5L << 32, 0xFF49454FL << 32);
    }
}
