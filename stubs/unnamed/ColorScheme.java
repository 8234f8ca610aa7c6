package unnamed;

/** Stand-in for Jetpack Compose: material3 ColorScheme, colours packed as Compose does (ARGB in the high 32 bits),
 * under every name the code reads: a = primary, s = q = onSurfaceVariant, dividerColor = outlineVariant; b, c and w
 * are primary. The object is made as {@link ColorPalette}, so that it answers to its other names too. */
public class ColorScheme {
    public final long primary;
    public final long onSurfaceVariant;
    public final long a, b, c, w;
    public final long s, q;
    public final long dividerColor;

    ColorScheme(long primary, long onSurfaceVariant, long outlineVariant) {
        this.primary = a = b = c = w = primary;
        this.onSurfaceVariant = s = q = onSurfaceVariant;
        dividerColor = outlineVariant;
    }
}
