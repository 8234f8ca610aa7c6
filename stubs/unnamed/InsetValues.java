package unnamed;

/** Stand-in for Jetpack Compose: PaddingValues. */
public class InsetValues {
}
