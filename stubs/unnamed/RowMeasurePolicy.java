package unnamed;

/** Stand-in for Jetpack Compose: a row's measure policy. */
public class RowMeasurePolicy {
}
