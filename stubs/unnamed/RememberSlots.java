package unnamed;

/** Stand-in for Jetpack Compose: Composer.Empty under another name. */
public final class RememberSlots {
    public static final EmptySlot EMPTY = ComposerCompanion.Empty;
}
