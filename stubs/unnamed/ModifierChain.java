package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Modifier}. */
public interface ModifierChain extends UiModifier {
}
