/*
 * Modifier element carrying a ValueKey into a ValueKeyNode. create builds the node with the key,
 * and update replaces the key on an existing node.
 */
package unnamed;

final class ValueKeyElement extends ModifierNodeElement {

    public final ValueKey key;

    public ValueKeyElement(ValueKey key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        boolean isElement = obj instanceof ValueKeyElement;
        if (!isElement) return false;

        // isElement is always true at this point, so the cast always happens; keys are compared by
        // reference.
        ValueKey otherKey = isElement ? ((ValueKeyElement) obj).key : null;
        return this.key == otherKey;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final DelegatingNodeBase create() {
        return new ValueKeyNode(this.key);
    }

    @Override
    public final void update(DelegatingNodeBase delegatingNodeBase) {
        ((ValueKeyNode) delegatingNodeBase).key = this.key;
    }
}
