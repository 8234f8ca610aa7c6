package unnamed;

public final class MathUtils {
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to - 1);
    }
}
