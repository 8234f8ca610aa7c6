package unnamed;

/** Stand-in for Jetpack Compose: minified Composer.Companion; {@code a} is Composer.Empty. */
public final class z00 {
    public static final EmptySlot a = ComposerCompanion.Empty;
}
