package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link CompositionLocal}. */
public class CompositionLocalKey extends CompositionLocal {
    public CompositionLocalKey(Object defaultValue) {
        super(defaultValue);
    }
}
