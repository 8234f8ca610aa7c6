package unnamed;

/** Stand-in for Jetpack Compose: a state holder (State). */
public interface State {
    Object getValue();
}
