package unnamed;

/** Stand-in for Jetpack Compose: outlined helpers (minified): u sets the key hash, m joins three strings. */
public final class n02 {
    public static void u(int hash, Composer c, pb setter, Composer c2, x5 setter2) {
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }
}
