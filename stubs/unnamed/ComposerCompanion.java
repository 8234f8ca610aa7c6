package unnamed;

/** Stand-in for Jetpack Compose: Composer.Companion. */
public class ComposerCompanion {
    public static final EmptySlot Empty = new EmptySlot();
}
