package unnamed;

/** Stand-in for Jetpack Compose: the arrangements the code names. */
public final class Arrangements {
    /**
     * Compose's Arrangement.Start is horizontal; this stub makes it vertical.
     */
    public static final VerticalArrangement start = new VerticalArrangement();
    public static final VerticalArrangement top = new VerticalArrangement();
    public static final VerticalArrangement spaceEvenly = new VerticalArrangement();
    public static final VerticalArrangement rowArrangement = start;
    public static final VerticalArrangement columnArrangement = top;
}
