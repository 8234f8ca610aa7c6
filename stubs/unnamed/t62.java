package unnamed;

/** Stand-in for Jetpack Compose: rowMeasurePolicy (minified). */
public final class t62 {
    public static u62 a(zh h, am v, Composer c, int changed) {
        return new u62();
    }
}
