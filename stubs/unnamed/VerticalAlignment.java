package unnamed;

/** Stand-in for Jetpack Compose: a vertical alignment. */
public class VerticalAlignment {
}
