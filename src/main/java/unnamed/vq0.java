package unnamed;

import java.util.Comparator;

/** Comparators; variant 5 orders ou1 pairs by their first value. */
public final class vq0 implements Comparator<Object> {
    public final int variant;

    public vq0(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) ((ou1) a).d).compareTo(((ou1) b).d);
    }
}
