package unnamed;

/** Stand-in for Jetpack Compose: a vertical alignment; one object answers to both directions. */
public class VerticalAlignment extends HorizontalAlignment {
}
