package unnamed;

/** Stand-in for Jetpack Compose: State (minified). */
public interface ok1 extends ij2 {
}
