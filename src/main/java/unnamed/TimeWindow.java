/*
 * Immutable holder of a start value, an end value and an inclusive flag, all set once in the
 * constructor.
 */
package unnamed;

public final class TimeWindow {
    public final long start;
    public final long end;
    public final boolean inclusive;

    public TimeWindow(long start, long end, boolean inclusive) {
        this.start = start;
        this.end = end;
        this.inclusive = inclusive;
    }
}
