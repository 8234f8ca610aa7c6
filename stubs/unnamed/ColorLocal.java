package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme local under the Markdown names. */
public final class ColorLocal {
    public static final LocalKey current = ColorSchemeKt.LocalColorScheme;
}
