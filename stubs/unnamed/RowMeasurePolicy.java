package unnamed;

/** Stand-in for Jetpack Compose: a row measure policy. */
public class RowMeasurePolicy extends MeasurePolicy {
}
