package unnamed;

/** Stand-in for Jetpack Compose: a composable lambda; runs as Function2 or, with a scope, Function3. */
public interface ComposableBlock extends BinaryFunction, TriFunction {
}
