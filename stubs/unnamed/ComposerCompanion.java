package unnamed;

/** Stand-in for Jetpack Compose: Composer.Companion. */
public final class ComposerCompanion {
    public static final EmptySlot Empty = new EmptySlot();
    public static final EmptySlot EMPTY = Empty;
}
