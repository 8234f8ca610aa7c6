package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Modifier}. */
public interface UiModifier extends Modifier2 {
}
