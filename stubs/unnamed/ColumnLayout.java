package unnamed;

/** Stand-in for Jetpack Compose: columnMeasurePolicy. */
public final class ColumnLayout {
    public static ColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer c, int changed) {
        return new ColumnMeasurePolicy();
    }
}
