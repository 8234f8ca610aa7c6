// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: Card (h), HorizontalDivider (j), background (q, N) and clickable (u), minified. */
public final class h3 {
    public static final ox0 N = new ox0();

    /** background: colours are not kept. */
    public static zh1 q(zh1 m, long color, ox0 shape) {
        return m;
    }

    /** clickable: the node gets the click and the role's name. */
    public static zh1 u(zh1 m, boolean enabled, Object label, w52 role, Function0 onClick, int defaults) {
        return m.then(new ModifierElement() {
            @Override
            public void applyTo(UiNode node) {
                node.onClick = onClick;
                if (node.role == null) node.role = role.name();
            }
        });
    }

    public static void h(pn0 m, Object shape, cs colors, Object elevation, Object content, Composer c, int changed, int defaults) {
        UiNode.emit(c, "card", null).content(c, content, new gx());
    }

    public static void j(zh1 m, float thickness, long color, Composer c, int changed, int defaults) {
        Dividers.horizontalDivider(null, thickness, color, c, changed, defaults);
    }
}
