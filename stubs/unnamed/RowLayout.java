package unnamed;

/** Stand-in for Jetpack Compose: rowMeasurePolicy. */
public final class RowLayout {
    public static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer c, int changed) {
        return new RowMeasurePolicy();
    }
}
