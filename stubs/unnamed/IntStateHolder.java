/*
 * Boxes the int, which Compose's int state does not.
 */
package unnamed;

/** Stand-in for Jetpack Compose: mutableIntStateOf's state. */
public final class IntStateHolder implements MutableState {
    private final SnapshotState state;

    public IntStateHolder(int value) {
        state = new SnapshotState(value);
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }

    public int getIntValue() {
        return state.getIntValue();
    }

    public void setIntValue(int value) {
        state.setValue(value);
    }
}
