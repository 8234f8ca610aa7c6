package unnamed;

/** Stand-in for Jetpack Compose: a node setter (minified); carries nothing. */
public class pb {
}
