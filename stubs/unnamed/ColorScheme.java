package unnamed;

/** Stand-in for Jetpack Compose: material3 ColorScheme, colours packed as Compose does (ARGB in the high 32 bits);
 * the minified field names are a = primary, s = onSurfaceVariant. */
public class ColorScheme {
    public final long primary = 0xFF6750A4L << 32;
    public final long onSurfaceVariant = 0xFF49454FL << 32;
    public final long a = primary;
    public final long s = onSurfaceVariant;
}
