package unnamed;

/** Stand-in for Jetpack Compose: rowMeasurePolicy; nothing is measured. */
public final class RowLayouts {
    public static RowMeasurePolicy rowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowMeasurePolicy();
    }
}
