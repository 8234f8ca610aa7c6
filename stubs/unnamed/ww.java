package unnamed;

/** Stand-in for Jetpack Compose: LocalColorScheme (minified). */
public final class ww {
    public static final CompositionLocalKey a = new CompositionLocalKey(new uw());
}
