package unnamed;

/** Stand-in for Jetpack Compose: LocalShapes. */
public final class ShapesKt {
    public static final CompositionLocal LocalShapes = new CompositionLocal(new ShapeScheme());
}
