package unnamed;

/** Stand-in for Jetpack Compose: ColumnMeasurePolicy (minified); carries nothing. */
public class fx extends ColumnMeasurePolicy {
}
