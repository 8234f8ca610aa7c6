package unnamed;

/** Stand-in for Jetpack Compose: LazyItemScope (minified); carries nothing. */
public class i71 {
}
