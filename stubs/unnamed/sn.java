package unnamed;

/** Stand-in for Jetpack Compose: Box (minified): d its measure policy, a a box without content (drawn, so not shown). */
public final class sn {
    public static zf1 d(Object alignment, boolean propagateMinConstraints) {
        return new zf1();
    }

    public static void a(zh1 m, Composer c, int changed) {
    }
}
