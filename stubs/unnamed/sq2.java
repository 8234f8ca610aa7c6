package unnamed;

/** Stand-in for Jetpack Compose: minified Text, see {@link TextKt}. */
public final class sq2 {
    public static void b(String text, zh1 m, long color, long size, yr0 weight, Object family, long spacing, nn2 align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, mr2 style, Composer c, int changed, int changed1, int defaults) {
        TextKt.b(text, m, color, size, weight, family, spacing, align, lineHeight, overflow, softWrap, maxLines, minLines, style, c,
                changed, changed1, defaults);
    }
}
