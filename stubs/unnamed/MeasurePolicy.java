package unnamed;

/** Stand-in for Jetpack Compose: a measure policy (nothing is measured). */
public class MeasurePolicy {
}
