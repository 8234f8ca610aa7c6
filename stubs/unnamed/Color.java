package unnamed;

/** Stand-in for Jetpack Compose: Color.Transparent and Color.copy(alpha); colours are not drawn. */
public final class Color {
    public static final long Transparent = 0L;

    public static long copy(float alpha, long color) {
        return color;
    }
}
