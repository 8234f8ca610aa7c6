package unnamed;

/** Stand-in for Jetpack Compose: Card (h) and HorizontalDivider (j), minified. */
public final class h3 {
    public static void h(pn0 m, Object shape, cs colors, Object elevation, Object content, Composer c, int changed, int defaults) {
        UiNode.emit(c, "card", null).content(c, content, new gx());
    }

    public static void j(zh1 m, float thickness, long color, Composer c, int changed, int defaults) {
    }
}
