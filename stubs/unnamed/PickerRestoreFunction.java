package unnamed;

/** Stand-in for Jetpack Compose: TimePickerState's saver, restore half. */
public final class PickerRestoreFunction {
    public PickerRestoreFunction(int kind) {
    }
}
