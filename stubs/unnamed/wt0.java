// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: minified Function0. */
public interface wt0 extends Function0, NullaryFunction {
}
