package unnamed;

/** Stand-in for Jetpack Compose: minified PersistentCompositionLocalMap. */
public class ww1 extends PersistentCompositionLocalMap {
    public ww1() {
        super(null);
    }

    public ww1(PersistentCompositionLocalMap parent) {
        super(parent);
    }
}
