package unnamed;

/** Stand-in for Jetpack Compose: Function2 under another name. */
public interface SuspendFunction2 extends BinaryFunction {
}
