package unnamed;

/** Stand-in for Jetpack Compose: a static composition local (minified). */
public class rj2 extends CompositionLocalKey {
    public rj2(Object defaultValue) {
        super(defaultValue);
    }
}
