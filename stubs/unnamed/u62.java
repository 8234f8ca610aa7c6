package unnamed;

/** Stand-in for Jetpack Compose: RowMeasurePolicy (minified); carries nothing. */
public class u62 extends RowMeasurePolicy {
}
