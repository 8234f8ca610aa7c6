package unnamed;

/** Stand-in for Jetpack Compose: Arrangement.Horizontal (minified); carries nothing. */
public class zh extends VerticalArrangement {
}
