package unnamed;

/** Stand-in for Jetpack Compose: a composition local with a plain default value. */
public class CompositionLocal {
    public final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
