package unnamed;

/** Stand-in for Jetpack Compose: Text, a "text" node. */
public class TextKt {
    public static void b(String text, Modifier m, long color, long size, Object weight, Object family, long spacing, Object align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer c, int changed, int changed1, int defaults) {
        UiNode.emit(c, "text", text);
    }
}
