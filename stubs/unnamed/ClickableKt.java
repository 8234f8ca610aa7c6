// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: clickable; the node gets the click and the role's name. */
public final class ClickableKt {
    public static Modifier clickable(Modifier m, boolean enabled, Object label, Role role, Function0 onClick, int defaults) {
        return m.then(new ModifierElement() {
            @Override
            public void applyTo(UiNode node) {
                node.onClick = onClick;
                if (node.role == null) node.role = role.name();
            }
        });
    }
}
