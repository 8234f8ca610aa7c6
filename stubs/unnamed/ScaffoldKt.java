package unnamed;

/** Stand-in for Jetpack Compose: material3 Scaffold, a "scaffold" node: the top bar, then the content with its insets. */
public final class ScaffoldKt {
    public static void Scaffold(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab, int fabPosition,
            long containerColor, long contentColor, Object insets, Object content, Composer c, int changed, int defaults) {
        UiNode node = UiNode.emit(c, "scaffold", null);
        node.content(c, topBar, null);
        node.content(c, content, insets);
    }
}
