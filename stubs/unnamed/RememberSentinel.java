package unnamed;

/** Stand-in for Jetpack Compose: another holder of Composer.Empty (EMPTY). */
public final class RememberSentinel extends ComposerCompanion {
}
