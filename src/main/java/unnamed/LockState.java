package unnamed;

/** What the root shows: nothing while settings load, the lock while a prompt is due, else the app. */
public enum LockState {
    LOADING,
    BIOMETRIC,
    UNLOCKED
}
