package unnamed;

/** Stand-in for Jetpack Compose callers: minified Function2. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
