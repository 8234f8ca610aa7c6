package unnamed;

/** Stand-in for Jetpack Compose: size modifiers (minified): a fillMaxWidth, c height, m width. */
public final class ag2 {
    public static final pn0 a = new pn0();

    public static zh1 c(zh1 m, float h) {
        return m;
    }

    public static zh1 i(zh1 m, float size) {
        return m;
    }

    public static zh1 m(float w) {
        return wh1.a;
    }
}
