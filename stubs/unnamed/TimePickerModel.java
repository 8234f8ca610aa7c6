package unnamed;

/** Stand-in for Jetpack Compose: TimePickerState with the hour and minute typed into two fields. */
public final class TimePickerModel {
    public final SnapshotState hour, minute;

    public TimePickerModel(int hour, int minute) {
        this.hour = new SnapshotState(String.valueOf(hour));
        this.minute = new SnapshotState(String.valueOf(minute));
    }
}
