package unnamed;

/** Stand-in for Jetpack Compose: LazyItemScope; carries nothing. */
public class LazyItemScope {
}
