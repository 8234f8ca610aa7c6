package unnamed;

/** Stand-in for Jetpack Compose: ColorScheme (minified), another name of {@link ColorScheme}. */
public class uw extends ColorScheme {
    uw(long primary, long onSurfaceVariant, long outlineVariant) {
        super(primary, onSurfaceVariant, outlineVariant);
    }
}
