package unnamed;

/** Stand-in for Jetpack Compose: minified Function2. */
public interface lu0 extends BinaryFunction {
}
