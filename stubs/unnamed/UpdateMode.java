package unnamed;

/** Stand-in for Jetpack Compose: Modifier under another name. */
public interface UpdateMode extends zh1 {
}
