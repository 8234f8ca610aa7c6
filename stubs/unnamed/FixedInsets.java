package unnamed;

/** Stand-in for Jetpack Compose: PaddingValues(start, top, end, bottom). */
public class FixedInsets extends InsetValues {
    public FixedInsets(float start, float top, float end, float bottom) {
    }
}
