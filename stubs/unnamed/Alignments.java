package unnamed;

/** Stand-in for Jetpack Compose: the alignments the code names. */
public final class Alignments {
    public static final VerticalAlignment start = new VerticalAlignment();
    public static final VerticalAlignment centerVertically = new VerticalAlignment();
    public static final VerticalAlignment rowAlignment = centerVertically;
    public static final VerticalAlignment columnAlignment = start;
}
