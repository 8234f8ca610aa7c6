// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for Jetpack Compose: IconButton (minified e), a "button" node around its icon. */
public final class q21 {
    public static void e(Function0 onClick, Object m, boolean enabled, Object colors, Object source, Object content, Composer c, int changed, int defaults) {
        UiNode button = UiNode.emit(c, "button", null);
        button.onClick = onClick;
        button.content(c, content, null);
    }

    /** LaunchedEffect (minified g). */
    public static void g(Function2 block, Composer c, Object key) {
        Effects.LaunchedEffect(key, block, c);
    }
}
