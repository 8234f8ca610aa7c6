package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Typography}, with the Markdown names. */
public class TypographySet extends Typography {
    public final TextStyleSpec heading1 = titleLarge;
    public final TextStyleSpec heading2 = titleMedium;
    public final TextStyleSpec heading3 = titleSmall;
    public final TextStyleSpec body = bodyMedium;
}
