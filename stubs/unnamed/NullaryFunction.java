package unnamed;

/** Stand-in for Jetpack Compose callers: minified Function0. */
public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
}
