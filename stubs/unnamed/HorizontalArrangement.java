package unnamed;

/** Stand-in for Jetpack Compose: a horizontal arrangement. */
public class HorizontalArrangement extends Arrangement {
}
