package unnamed;

/** Stand-in for Jetpack Compose: padding modifiers (minified). */
public final class q6 {
    public static zh1 x(zh1 m, float all) {
        return m;
    }

    public static zh1 A(zh1 m, float s, float t, float e, float b, int defaults) {
        return m;
    }
}
