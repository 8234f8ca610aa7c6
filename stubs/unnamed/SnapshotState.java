// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import java.util.Objects;

/** Stand-in for Jetpack Compose: the state object behind mutableStateOf; answers to every state name. */
public final class SnapshotState implements MutableState {
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        ComposeView.scheduleRecompose();
    }

    public int getIntValue() {
        return (Integer) value;
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
