package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme local. */
public final class ColorSchemeKt {
    public static final LocalKey LocalColorScheme = new LocalKey(new ColorScheme());
}
