package unnamed;

/** Stand-in for Jetpack Compose: Modifier; {@link #INSTANCE} is the empty one (Modifier.Companion). Concrete modifiers
 * extend {@link ModifierElement}; a modifier that means something to the node tree (click, semantics) overrides
 * applyTo, which the modifier setter calls. */
public interface Modifier {
    Modifier INSTANCE = EmptyModifier.INSTANCE;

    Modifier then(Modifier other);

    void applyTo(UiNode node);
}
