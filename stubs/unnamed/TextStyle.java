package unnamed;

/** Stand-in for Jetpack Compose: a text style, known by its name only (no fonts are drawn). */
public class TextStyle {
    public final String name;

    public TextStyle(String name) {
        this.name = name;
    }
}
