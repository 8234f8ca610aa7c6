package unnamed;

/** Stand-in for Jetpack Compose: CardColors (minified); carries nothing. */
public class cs {
}
