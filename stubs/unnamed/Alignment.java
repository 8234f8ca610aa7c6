package unnamed;

/** Stand-in for Jetpack Compose: an alignment (meaningless without layout). */
public class Alignment {
}
