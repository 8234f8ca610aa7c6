package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link CompositionLocal}; every local is made as one. */
public class LocalKey extends CompositionLocalKey {
    public LocalKey(Object defaultValue) {
        super(defaultValue);
    }
}
