package unnamed;

/** Stand-in for Jetpack Compose: Alignment.Vertical (minified); carries nothing. */
public class am extends VerticalAlignment {
}
