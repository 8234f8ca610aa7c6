package unnamed;

/** Stand-in for Jetpack Compose: minified Spacer, see {@link SpacerKt}. */
public final class i52 {
    public static void c(Composer c, zh1 m) {
        SpacerKt.c(c, m);
    }

    /** Scaffold (minified a): the top bar, then the content with its padding. */
    public static void a(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab, int fabPosition,
            long containerColor, long contentColor, Object insets, Object content, Composer c, int changed, int defaults) {
        UiNode node = UiNode.emit(c, "scaffold", null);
        node.content(c, topBar, null);
        node.content(c, content, insets);
    }
}
