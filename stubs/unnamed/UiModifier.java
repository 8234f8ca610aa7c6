package unnamed;

/** Stand-in for Jetpack Compose: Modifier under another name. */
public interface UiModifier extends zh1 {
}
