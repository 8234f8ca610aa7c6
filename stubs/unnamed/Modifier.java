package unnamed;

/** Stand-in for Jetpack Compose: Modifier. Concrete modifiers extend {@link ModifierElement}; a modifier that means
 * something to the node tree (click, semantics) overrides applyTo, which the modifier setter calls. */
public interface Modifier {
    wh1 INSTANCE = wh1.a;

    zh1 then(Modifier other);

    zh1 d(Modifier other);

    void applyTo(UiNode node);
}
