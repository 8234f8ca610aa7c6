package unnamed;

/** Stand-in for Jetpack Compose: the empty modifier (Modifier.Companion); chained to another, it is that other. */
public final class EmptyModifier extends ModifierElement {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
