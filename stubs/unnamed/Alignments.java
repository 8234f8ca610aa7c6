package unnamed;

/** Stand-in for Jetpack Compose: the alignments the code names (Alignment.Companion). */
public final class Alignments {
    public static final Alignment center = new Alignment();
    public static final VerticalAlignment top = new VerticalAlignment();
    public static final VerticalAlignment centerVertically = new VerticalAlignment();
    public static final VerticalAlignment bottom = new VerticalAlignment();
    /**
     * Compose types Start and CenterHorizontally as horizontal alignments; here they are vertical.
     */
    public static final VerticalAlignment start = new VerticalAlignment();
    public static final VerticalAlignment centerHorizontally = new VerticalAlignment();
    public static final VerticalAlignment rowAlignment = centerVertically;
    public static final VerticalAlignment columnAlignment = start;
}
