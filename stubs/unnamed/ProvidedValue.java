package unnamed;

/** Stand-in for Jetpack Compose: a value given to a composition local (see Composer.provide). */
public final class ProvidedValue {
    public final CompositionLocal key;
    public final Object value;

    public ProvidedValue(CompositionLocal key, Object value) {
        this.key = key;
        this.value = value;
    }
}
