package unnamed;

/** Stand-in for Jetpack Compose: a node factory (minified); carries nothing. */
public class m10 {
}
