package unnamed;

/** Stand-in for Jetpack Compose: State (minified). */
public interface ij2 extends State {
}
