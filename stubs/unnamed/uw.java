package unnamed;

/** Stand-in for Jetpack Compose: ColorScheme (minified); colours as longs. */
public class uw {
    public long c, q, s;
}
