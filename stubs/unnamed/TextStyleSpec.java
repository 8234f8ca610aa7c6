package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link TextStyle}; every style is made as one. */
public class TextStyleSpec extends TextStyle {
    public TextStyleSpec(String name) {
        super(name);
    }
}
