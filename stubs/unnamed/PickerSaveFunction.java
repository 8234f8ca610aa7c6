package unnamed;

/** Stand-in for Jetpack Compose: TimePickerState's saver, save half; nothing is saved here. */
public final class PickerSaveFunction {
    public PickerSaveFunction(int kind) {
    }
}
