/*
 * Modifiers that extend this and don't override applyTo do nothing, unlike in Compose.
 */
package unnamed;

/** Stand-in for Jetpack Compose: the base of every modifier; then chains two modifiers. */
public class ModifierElement implements Modifier {
    @Override
    public Modifier then(Modifier other) {
        return other instanceof EmptyModifier ? this : new Chain(this, other);
    }

    @Override
    public void applyTo(UiNode node) {
    }

    static final class Chain extends ModifierElement {
        final Modifier first;
        final Modifier second;

        Chain(Modifier first, Modifier second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void applyTo(UiNode node) {
            first.applyTo(node);
            second.applyTo(node);
        }
    }
}
