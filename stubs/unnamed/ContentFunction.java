package unnamed;

/** Stand-in for Jetpack Compose: a LazyColumn content block (LazyListScope.() -> Unit). */
public interface ContentFunction extends UnaryFunction {
}
