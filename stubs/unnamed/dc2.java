// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Jetpack Compose: semantics (minified); the properties block gets the node. */
public final class dc2 {
    public static zh1 b(zh1 m, boolean mergeDescendants, Function1 properties) {
        return m.then(new ModifierElement() {
            @Override
            public void applyTo(UiNode node) {
                properties.invoke(node);
            }
        });
    }
}
