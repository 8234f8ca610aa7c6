package unnamed;

/** Stand-in for Jetpack Compose: material3 Surface, a "surface" node around its content. */
public final class SurfaceKt {
    public static void Surface(Modifier m, float elevation, Object shape, Object content, Composer c, int changed, int defaults) {
        UiNode.emit(c, "surface", null).content(c, content, null);
    }
}
