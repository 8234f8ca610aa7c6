package unnamed;

/** Stand-in for Jetpack Compose: material3 Shapes, the two the code reads. */
public class ShapeScheme {
    public final Shape extraSmall = new Shape(), small = new Shape();
}
