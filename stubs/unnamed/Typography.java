/*
 * Holds eight of Compose's fifteen material3 styles, and the rest are absent.
 */
package unnamed;

/** Stand-in for Jetpack Compose: material3 Typography, the styles the code reads. */
public class Typography {
    public final TextStyle headlineLarge = new TextStyle("headlineLarge");
    public final TextStyle titleLarge = new TextStyle("titleLarge");
    public final TextStyle titleMedium = new TextStyle("titleMedium");
    public final TextStyle titleSmall = new TextStyle("titleSmall");
    public final TextStyle bodyMedium = new TextStyle("bodyMedium");
    public final TextStyle bodySmall = new TextStyle("bodySmall");
    public final TextStyle labelMedium = new TextStyle("labelMedium");
    public final TextStyle labelSmall = new TextStyle("labelSmall");
}
