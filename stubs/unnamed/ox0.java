package unnamed;

/** Stand-in for Jetpack Compose: a shape (minified). */
public class ox0 {
}
