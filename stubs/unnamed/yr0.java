package unnamed;

/** Stand-in for Jetpack Compose: FontWeight (minified); carries nothing. */
public class yr0 {
    public static final yr0 i = new yr0();

    public static final yr0 g = new yr0();
}
