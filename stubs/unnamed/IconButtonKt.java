// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: material3 IconButton, a "button" node around its icon. */
public final class IconButtonKt {
    public static void IconButton(Function0 onClick, Object m, boolean enabled, Object colors, Object source, Object content, Composer c, int changed, int defaults) {
        UiNode button = UiNode.emit(c, "button", null);
        button.onClick = onClick;
        button.content(c, content, null);
    }
}
