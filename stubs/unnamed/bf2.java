package unnamed;

/** Stand-in for Jetpack Compose: Shapes (minified): a extraSmall, b small. */
public class bf2 {
    public final ox0 a = new ox0(), b = new ox0();
}
