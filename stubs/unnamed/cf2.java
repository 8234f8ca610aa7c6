package unnamed;

/** Stand-in for Jetpack Compose: LocalShapes (minified). */
public final class cf2 {
    public static final rj2 a = new rj2(new bf2());
}
