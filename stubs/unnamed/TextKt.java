package unnamed;

/** Stand-in for Jetpack Compose: material3 Text: a "text" node; the style and font arguments are not drawn. */
public final class TextKt {
    public static UiNode text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        UiNode node = UiNode.emit(composer, "text", text);
        if (modifier instanceof Modifier) ((Modifier) modifier).applyTo(node);
        return node;
    }
}
