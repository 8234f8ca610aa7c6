// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Jetpack Compose: LazyColumn: every item is composed, in its own group keyed by the item key. */
public final class LazyLists {
    public static void lazyColumn(Modifier m, Object state, Object padding, Object arrangement, Object alignment, Object fling,
            boolean userScroll, Object overscroll, Function1 content, Composer c, int changed, int defaults) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        UiNode list = UiNode.emit(c, "list", null);
        for (Object[] item : scope.items) {
            c.startMovableGroup(0, item[0]);
            list.content(c, item[1], new LazyItemScope());
            c.end(false);
        }
    }
}
