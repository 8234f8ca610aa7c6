package unnamed;

/** Stand-in for Jetpack Compose: another name of Composer.Empty's type. */
public interface EmptySentinel {
}
