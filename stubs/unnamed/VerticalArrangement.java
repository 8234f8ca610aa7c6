package unnamed;

/** Stand-in for Jetpack Compose: a vertical arrangement; one object answers to both directions. */
public class VerticalArrangement extends HorizontalArrangement {
}
