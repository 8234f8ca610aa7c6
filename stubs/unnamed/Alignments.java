package unnamed;

/** Stand-in for Jetpack Compose: alignments (no layout, so plain markers). */
public final class Alignments {
    public static final VerticalAlignment centerVertically = new VerticalAlignment();
    public static final Object start = new Object();
}
