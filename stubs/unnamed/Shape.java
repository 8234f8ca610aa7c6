package unnamed;

/** Stand-in for Jetpack Compose: a shape (nothing is drawn); RectangleShape is the default one. */
public class Shape {
    public static final Shape RectangleShape = new Shape();
}
