package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Modifier}. */
public interface Modifier2 extends Modifier {
}
