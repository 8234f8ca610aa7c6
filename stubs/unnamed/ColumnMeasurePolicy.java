package unnamed;

/** Stand-in for Jetpack Compose: a column's measure policy. */
public class ColumnMeasurePolicy {
}
