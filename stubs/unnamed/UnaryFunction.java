package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Jetpack Compose: Function1 under another name. */
public interface UnaryFunction extends Function1 {
}
