/*
 * Forwards each ro1 event passed to w straight to r.k.
 */
package unnamed;

public final class EventCallbackNode extends yh1 implements sv0 {
    public hu0 r;

    @Override
    public final void w(ro1 event) {
        r.k(event);
    }
}
