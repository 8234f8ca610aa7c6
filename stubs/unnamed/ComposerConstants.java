package unnamed;

/** Stand-in for Jetpack Compose: Composer.Empty under another name. */
public final class ComposerConstants {
    public static final EmptySentinel EMPTY = ComposerCompanion.Empty;
}
