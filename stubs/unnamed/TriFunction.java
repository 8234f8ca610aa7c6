package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in for Jetpack Compose: Function3 under another name. */
public interface TriFunction extends Function3 {
}
