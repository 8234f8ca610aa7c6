/*
 * Exposes the current and previous values of a snapshot state object, each read from its first
 * record on every call. flagState starts as a state holding LongValue 0, and scope can be replaced
 * after construction.
 */
package unnamed;

public final class SnapshotValueHolder implements ValueHolder {

    public final StateObject state;
    public final MutableState flagState;

    public Alignment scope;

    @Override
    public final Object getCurrent() {
        StateRecord record = state.getFirstRecord();
        return record.getCurrent();
    }

    public SnapshotValueHolder(StateObject stateObject, Alignment scope) {
        this.state = stateObject;
        this.scope = scope;
        this.flagState = Snapshots.createState(new LongValue(0L));
        long[] emptyArray = LongArrays.EMPTY;
        this.cache = new SnapshotCache();
    }

    @Override
    public final Object getPrevious() {
        StateRecord record = state.getFirstRecord();
        return record.getPrevious();
    }

    public final SnapshotCache cache;
}
