package unnamed;

/** A pair (first in d, second in e). */
public final class ou1 {
    public final Object d;
    public final Object e;

    public ou1(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
