/*
 * Holds the host and three StateCallbacks bound to this holder, tagged 2, 0 and 1. The measurer
 * starts null and has to be assigned before getMeasurer is called.
 */
package unnamed;

public final class SubcomposeLayoutStateHolder {
    public SubcomposeMeasurer measurer;
    public final SubcomposeHost host;
    public final StateCallback slotAll;
    public final StateCallback slotActive;
    public final StateCallback slotReuse;

    public SubcomposeLayoutStateHolder(SubcomposeHost subcomposeHost) {
        this.host = subcomposeHost;

        this.slotAll = new StateCallback(this, 2);

        this.slotActive = new StateCallback(this, 0);

        this.slotReuse = new StateCallback(this, 1);
    }

    public final SubcomposeMeasurer getMeasurer() {
        SubcomposeMeasurer subcomposeMeasurer = this.measurer;

        if (subcomposeMeasurer != null) {
            return subcomposeMeasurer;
        }

        // Without a measurer, this reports the not-attached state through illegalState; the null
        // return is reached only if that call returns.
        InternalErrors.illegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
