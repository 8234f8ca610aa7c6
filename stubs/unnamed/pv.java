package unnamed;

/** Stand-in for Jetpack Compose: modifier materializing (minified). */
public final class pv {
    public static zh1 D(Composer c, zh1 m) {
        return m;
    }
}
