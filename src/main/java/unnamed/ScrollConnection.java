/*
 * Nested-scroll hooks driven by a pager-style scroll state. Offsets and velocities arrive packed
 * as two floats in a long, with x in the high 32 bits and y in the low 32.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScrollConnection implements NestedScroll {

    public final ScrollStateHolder scrollState;

    public ScrollConnection(ScrollStateHolder pagerState) {
        this.scrollState = pagerState;
    }

    @Override
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        return new Velocity(Velocity.copyWith(j2, 0.0f, 0.0f, 1));
    }

    /**
     * Cancels the scroll with a CancellationException when i is 2 and the high-half float of j2 is
     * non-zero; otherwise nothing is consumed.
     */
    @Override
    public final long onPreFling(int i, long j, long j2) {
        if (Float.intBitsToFloat((int) (j2 >> 32)) != 0.0f && i == 2) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }

    @Override
    public final long onPostScroll(int source, long available) {
        // Acts only for source 1, a velocity above 1e-6 and a non-zero x; anything else consumes
        // nothing.
        if (source == 1) {
            PagerStateBase state = this.scrollState;
            if (Math.abs(state.getVelocity()) > 1e-06) {
                int xBits = (int) (available >> 32);
                if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0f) {
                    Bounds targetBound = state.getBounds();
                    float lowerBound = state.getVelocity() * state.getFactor();
                    // Example: velocity -2, factor 10 and min + max of 5 give the range -20 to
                    // -15, so an x of -30 is clamped to -20 and target becomes 20; velocity 2
                    // gives 20 and 15, swapped to 15 to 20.
                    float upperBound = (targetBound.min + targetBound.max) * -Math.signum(state.getVelocity()) + lowerBound;
                    // the range is reversed for a positive velocity
                    if (state.getVelocity() > 0.0f) {
                        float swap = lowerBound;
                        lowerBound = upperBound;
                        upperBound = swap;
                    }
                    float target = -ComposeHelpers.coerceIn(Float.intBitsToFloat(xBits), lowerBound, upperBound);
                    float consumedX = -state.decay.calc(target);
                    float availableY = Float.intBitsToFloat((int) (available & 0xffffffffL));
                    // The consumed x comes from the decay, while y is passed back as the full
                    // available y.
                    return (long) Float.floatToRawIntBits(consumedX) << 32
                            | Float.floatToRawIntBits(availableY) & 0xffffffffL;
                }
            }
        }
        return 0L;
    }
}
