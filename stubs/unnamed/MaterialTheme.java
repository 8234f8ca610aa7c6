package unnamed;

/** Stand-in for Jetpack Compose: MaterialTheme's typography and colour scheme, read from their locals. */
public final class MaterialTheme {
    public static Typography getTypography(Composer c) {
        return (Typography) c.consume(TypeKt.LocalTypography);
    }

    public static ColorScheme getColorScheme(Composer c) {
        return (ColorScheme) c.consume(ColorSchemeKt.LocalColorScheme);
    }
}
