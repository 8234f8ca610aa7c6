package unnamed;

/** Stand-in for Jetpack Compose: an annotated string range (a span style or a link) from start to end. */
public final class RangeItem {
    public final Object item;
    public final int start;
    public int end;

    public RangeItem(Object item, int start, int end, int defaults) {
        this.item = item;
        this.start = start;
        this.end = (defaults & 4) != 0 ? Integer.MIN_VALUE : end;
    }
}
