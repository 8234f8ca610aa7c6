package unnamed;

/** Stand-in for Jetpack Compose: a node setter (ComposeUiNode setters). Only the modifier setter acts: it applies the
 * modifier to the node; measure policies, locals and key hashes mean nothing without layout. */
public class NodeSetter {
    final boolean modifier;

    NodeSetter(boolean modifier) {
        this.modifier = modifier;
    }

    public void apply(UiNode node, Object value) {
        if (modifier && value instanceof Modifier) ((Modifier) value).applyTo(node);
    }
}
