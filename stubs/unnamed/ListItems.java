// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: DropdownMenuItem, a "menuitem" node. */
public final class ListItems {
    public static void item(ComposableBlock text, Function0 onClick, Object m, ComposableBlock leading, Object trailing,
            boolean enabled, Object colors, Object padding, Composer c, int changed, int defaults) {
        UiNode item = UiNode.emit(c, "menuitem", null);
        item.onClick = onClick;
        item.content(c, text, null).content(c, leading, null);
    }
}
