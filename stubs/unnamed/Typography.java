package unnamed;

/** Stand-in for Jetpack Compose: material3 Typography; the minified field names are k = bodyMedium, l = bodySmall. */
public class Typography {
    public final TextStyle bodyMedium = new TextStyle("bodyMedium");
    public final TextStyle bodySmall = new TextStyle("bodySmall");
    public final TextStyle labelSmall = new TextStyle("labelSmall");
    public final TextStyle k = bodyMedium;
    public final TextStyle l = bodySmall;
}
