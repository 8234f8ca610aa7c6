package unnamed;

/** Stand-in for Jetpack Compose: Updater.set (minified); node properties are not kept. */
public final class r62 {
    public static void D(pb setter, Composer c, Object value) {
    }

    public static void C(Composer c, x5 setter) {
    }
}
