package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link MutableState}. */
public interface MutableValue extends MutableState {
}
