package unnamed;

/** Stand-in for Jetpack Compose: minified State. */
public interface ij2 extends State {
}
