package unnamed;

/** Stand-in for Jetpack Compose: RowScope (minified); a(scope, m, w) is weight. */
public final class v62 {
    public static final v62 a = new v62();

    public static zh1 a(v62 scope, zh1 m, float weight) {
        return m;
    }
}
