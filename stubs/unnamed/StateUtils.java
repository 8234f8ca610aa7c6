package unnamed;

/** Stand-in for Jetpack Compose: mutableStateOf. */
public final class StateUtils {
    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }
}
