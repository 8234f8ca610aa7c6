package unnamed;

/** Stand-in for Jetpack Compose: WindowInsets (a Scaffold's content insets); carries nothing. */
public class WindowInsets {
}
