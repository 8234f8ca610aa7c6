package unnamed;

/** Stand-in for Jetpack Compose: material3 Typography; the minified field names are k = bodyMedium, l = bodySmall. */
public class Typography {
    public final TextStyleSpec titleLarge = new TextStyleSpec("titleLarge");
    public final TextStyleSpec titleMedium = new TextStyleSpec("titleMedium");
    public final TextStyleSpec titleSmall = new TextStyleSpec("titleSmall");
    public final TextStyleSpec bodyMedium = new TextStyleSpec("bodyMedium");
    public final TextStyleSpec bodySmall = new TextStyleSpec("bodySmall");
    public final TextStyleSpec labelSmall = new TextStyleSpec("labelSmall");
    public final TextStyleSpec k = bodyMedium;
    public final TextStyleSpec l = bodySmall;
}
