package unnamed;

/** Stand-in for Jetpack Compose: Composer.Companion. */
public class ComposerCompanion {
    public static final SlotMarker Empty = new SlotMarker();
    public static final SlotMarker EMPTY = Empty;
}
