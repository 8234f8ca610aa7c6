package unnamed;

/** Stand-in for Jetpack Compose: material3 ColorScheme, the colours the code reads, packed as Compose does (ARGB in
 * the high 32 bits). */
public class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long error;
    public final long outlineVariant;

    ColorScheme(long primary, long onPrimary, long primaryContainer, long onSurface, long onSurfaceVariant, long error,
            long outlineVariant) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.error = error;
        this.outlineVariant = outlineVariant;
    }
}
