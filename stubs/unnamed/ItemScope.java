package unnamed;

/** Stand-in for Jetpack Compose: a menu's ColumnScope (minified); carries nothing. */
public class ItemScope {
}
