package unnamed;

/** Stand-in for Jetpack Compose: material3 Typography, the styles the code reads. */
public class Typography {
    public final TextStyleSpec headlineLarge = new TextStyleSpec("headlineLarge");
    public final TextStyleSpec titleLarge = new TextStyleSpec("titleLarge");
    public final TextStyleSpec titleMedium = new TextStyleSpec("titleMedium");
    public final TextStyleSpec titleSmall = new TextStyleSpec("titleSmall");
    public final TextStyleSpec bodyMedium = new TextStyleSpec("bodyMedium");
    public final TextStyleSpec bodySmall = new TextStyleSpec("bodySmall");
    public final TextStyleSpec labelMedium = new TextStyleSpec("labelMedium");
    public final TextStyleSpec labelSmall = new TextStyleSpec("labelSmall");
}
