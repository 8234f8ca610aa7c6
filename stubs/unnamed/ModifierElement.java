package unnamed;

/** Stand-in for Jetpack Compose: the base of every modifier; then/d chain two modifiers. */
public class ModifierElement implements zh1 {
    @Override
    public zh1 then(Modifier other) {
        return other instanceof wh1 ? this : new Chain(this, other);
    }

    @Override
    public zh1 d(Modifier other) {
        return then(other);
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
