// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Jetpack Compose: minified Function1. */
public interface hu0 extends Function1 {
}
