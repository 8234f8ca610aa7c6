// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Jetpack Compose: ExposedDropdownMenuBox ({@link #box}) and its scope; the field
 * given the anchor modifier toggles the menu, which shows its items while expanded.
 */
public class ContentScope {
    final boolean expanded;
    final Function1 onExpandedChange;

    ContentScope(boolean expanded, Function1 onExpandedChange) {
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
    }

    public static void box(boolean expanded, Function1 onExpandedChange, Object content, Composer c) {
        UiNode.emit(c, null, null).content(c, content, new ContentScope(expanded, onExpandedChange));
    }

    /** The menu anchor modifier. */
    public static Anchor resolveTheme(ContentScope scope) {
        return new Anchor(scope);
    }

    public static final class Anchor extends ModifierElement {
        final ContentScope scope;

        Anchor(ContentScope scope) {
            this.scope = scope;
        }

        public Anchor withColor(Object token) {
            return this;
        }

        @Override
        public void applyTo(UiNode node) {
            node.onClick = () -> scope.onExpandedChange.invoke(!scope.expanded);
        }
    }

    public void dropdownMenu(boolean expanded, Function0 onDismiss, Object m, Object scroll, boolean matchWidth, Object shape,
            long color, float elevation, ComposableBlock content, Composer c, int changed, int defaults) {
        if (!expanded) return;
        UiNode menu = UiNode.emit(c, "menu", null);
        menu.onDismissRequest = onDismiss;
        menu.content(c, content, new ColumnScope());
    }
}
