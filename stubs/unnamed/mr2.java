package unnamed;

/** Stand-in for Jetpack Compose: TextStyle (minified); carries nothing. */
public class mr2 extends TextStyleSpec {
    public mr2() {
        super("mr2");
    }
}
