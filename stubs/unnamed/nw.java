package unnamed;

/** Stand-in for Jetpack Compose: Color.copy(alpha) (minified). */
public final class nw {
    public static final long g = 0L;

    public static long b(float alpha, long color) {
        return color;
    }
}
