package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: Function0 under another name. */
public interface NullaryFunction extends Function0 {
}
