package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme under the Markdown names, another name of {@link ColorScheme}. */
public class ColorPalette extends uw {
    ColorPalette(long primary, long onSurfaceVariant, long outlineVariant) {
        super(primary, onSurfaceVariant, outlineVariant);
    }
}
