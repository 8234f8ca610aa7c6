// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Jetpack Compose: semantics; the properties block gets the node. */
public final class SemanticsModifierKt {
    public static Modifier semantics(Modifier m, boolean mergeDescendants, Function1 properties) {
        return m.then(new ModifierElement() {
            @Override
            public void applyTo(UiNode node) {
                properties.invoke(node);
            }
        });
    }
}
