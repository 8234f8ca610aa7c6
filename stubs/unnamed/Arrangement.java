package unnamed;

/** Stand-in for Jetpack Compose: an arrangement of children (meaningless without layout). */
public class Arrangement {
}
