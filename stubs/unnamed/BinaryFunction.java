package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Jetpack Compose: Function2 under another name. */
public interface BinaryFunction extends Function2 {
}
