package unnamed;

/** Stand-in for Jetpack Compose: a column measure policy; one object answers to both. */
public class ColumnMeasurePolicy extends RowMeasurePolicy {
}
