package unnamed;

/** Stand-in for Jetpack Compose: a horizontal alignment. */
public class HorizontalAlignment extends Alignment {
}
