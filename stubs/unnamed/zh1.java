package unnamed;

/** Stand-in for Jetpack Compose: Modifier (minified); modifiers carry nothing here. */
public interface zh1 {
}
