// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for Jetpack Compose: a composable lambda; runs as Function2 or, with a scope, Function3. */
public interface ComposableBlock extends Function2, Function3 {
}
