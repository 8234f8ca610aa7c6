package unnamed;

/** Stand-in for Jetpack Compose: Function3 under another name. */
public interface TernaryFunction extends TriFunction {
}
