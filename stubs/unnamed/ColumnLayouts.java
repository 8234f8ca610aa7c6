package unnamed;

/** Stand-in for Jetpack Compose: columnMeasurePolicy; nothing is measured. */
public final class ColumnLayouts {
    public static ColumnMeasurePolicy columnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy();
    }
}
