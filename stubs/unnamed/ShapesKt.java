package unnamed;

/** Stand-in for Jetpack Compose: LocalShapes. */
public final class ShapesKt {
    public static final LocalKey LocalShapes = new LocalKey(new ShapeScheme());
}
