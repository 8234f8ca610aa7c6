// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Jetpack Compose: OutlinedTextField, a "textfield" node; on a menu anchor a click toggles the menu. */
public final class Components {
    public static void drinkSelectorField(String value, Function1 onValueChange, Modifier m, boolean enabled, boolean readOnly,
            Object style, Object label, ComposableBlock leading, ComposableBlock trailing, Object supporting, boolean isError,
            Object visual, Object keyboard, Object actions, boolean singleLine, int maxLines, int minLines, Object source,
            Object colors, Composer c, int changed, int changed1, int defaults) {
        UiNode field = UiNode.emit(c, "textfield", null);
        field.value = value;
        field.onValueChange = onValueChange;
        m.applyTo(field);
        for (Object slot : new Object[] {label, leading, trailing}) field.content(c, slot, null);
    }
}
