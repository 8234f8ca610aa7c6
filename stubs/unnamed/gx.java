package unnamed;

/** Stand-in for Jetpack Compose: ColumnScope (minified); carries nothing. */
public class gx {
}
