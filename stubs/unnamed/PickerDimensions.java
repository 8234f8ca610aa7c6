package unnamed;

/** Stand-in for Jetpack Compose: TimePicker's dimensions. */
public final class PickerDimensions {
    public static final float width = 0f;
}
