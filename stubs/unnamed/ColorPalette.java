package unnamed;

/** Stand-in for Jetpack Compose: the colour scheme under the Markdown names. */
public class ColorPalette extends ColorScheme {
    public final long dividerColor = 0xFFCAC4D0L << 32;
}
