package unnamed;

/** Stand-in for Jetpack Compose: ColumnScope; carries nothing. */
public class ColumnScope {
}
