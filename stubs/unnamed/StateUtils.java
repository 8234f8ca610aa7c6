package unnamed;

/** Stand-in for Jetpack Compose: state factories (mutableStateOf, rememberUpdatedState) and stringResourceOf. */
public final class StateUtils {
    public static String stringResourceOf(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }

    public static SnapshotState rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerCompanion.Empty) {
            state = new SnapshotState(value);
            composer.updateRememberedValue(state);
        }
        ((SnapshotState) state).setQuietly(value);
        return (SnapshotState) state;
    }
}
