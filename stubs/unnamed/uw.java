package unnamed;

/** Stand-in for Jetpack Compose: ColorScheme (minified); colours as longs. */
public class uw extends ColorScheme {
    public final long b = primary, c = primary, q = onSurfaceVariant, w = primary;
}
