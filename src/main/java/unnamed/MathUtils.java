package unnamed;

public final class MathUtils {
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to - 1);
    }

    /** A Compose colour (ARGB in the high 32 bits) from an ARGB value. */
    public static long color(long argb) {
        return argb << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
