package unnamed;

/** Stand-in for Jetpack Compose: columnMeasurePolicy (minified). */
public final class dx {
    public static fx a(ai v, zl h, Composer c, int changed) {
        return new fx();
    }
}
