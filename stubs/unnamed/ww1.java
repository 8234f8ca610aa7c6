package unnamed;

/** Stand-in for Jetpack Compose: minified PersistentCompositionLocalMap. */
public class ww1 extends PersistentCompositionLocalMap {
}
