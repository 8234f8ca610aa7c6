package unnamed;

/** Stand-in for Jetpack Compose: minified MutableState. */
public interface ok1 extends ij2, MutableState {
}
