package unnamed;

/** Stand-in for Jetpack Compose: Arrangement.Vertical (minified); carries nothing. */
public class ai extends VerticalArrangement {
}
