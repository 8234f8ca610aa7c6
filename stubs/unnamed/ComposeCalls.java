// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: material3 AlertDialog, a "dialog" node with its slots in order. */
public final class ComposeCalls {
    public static void alertDialog(Function0 onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            Composer composer, int changed) {
        UiNode dialog = UiNode.emit(composer, "dialog", null);
        dialog.onDismissRequest = onDismissRequest;
        for (Object slot : new Object[] {title, text, confirmButton, dismissButton}) dialog.content(composer, slot, null);
    }
}
