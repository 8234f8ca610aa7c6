package unnamed;

/** Stand-in for Jetpack Compose: semantics (minified); the properties block gets the node. */
public final class dc2 {
    public static zh1 b(zh1 m, boolean mergeDescendants, hu0 properties) {
        return m.then(new ModifierElement() {
            @Override
            public void applyTo(UiNode node) {
                properties.invoke(node);
            }
        });
    }
}
