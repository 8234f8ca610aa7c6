package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Typography}, with the Markdown names. */
public class TypographySet extends Typography {
    public final TextStyle heading1 = titleLarge;
    public final TextStyle heading2 = titleMedium;
    public final TextStyle heading3 = titleSmall;
    public final TextStyle body = bodyMedium;
}
