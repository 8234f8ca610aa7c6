package unnamed;

/** Stand-in for Jetpack Compose: minified Function0. */
public interface wt0 extends NullaryFunction {
}
