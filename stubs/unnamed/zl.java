package unnamed;

/** Stand-in for Jetpack Compose: Alignment.Horizontal (minified); carries nothing. */
public class zl extends VerticalAlignment {
}
