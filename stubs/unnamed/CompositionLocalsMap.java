package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link PersistentCompositionLocalMap}. */
public interface CompositionLocalsMap {
}
