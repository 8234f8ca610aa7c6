package unnamed;

/** Stand-in for Jetpack Compose: a menu's ColumnScope; carries nothing. */
public class ItemScope {
}
