package unnamed;

/** Stand-in for Jetpack Compose: material3 HorizontalDivider, a "divider" node. */
public final class Dividers {
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        UiNode.emit(composer, "divider", null);
    }
}
