/*
 * Describes a node that carries a layout id. create builds a LayoutIdNode with the id, update
 * copies the id onto an existing node, and equality and hashing depend only on the id.
 */
package unnamed;

final class LayoutIdNodeElement extends NodeElement {
    public final Object layoutId;

    public LayoutIdNodeElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object o) {
        // layoutId must be non-null, since equals and hashCode call its methods directly.
        if (this != o) {
            if (o instanceof LayoutIdNodeElement) {
                LayoutIdNodeElement other = (LayoutIdNodeElement) o;
                if (layoutId.equals(other.layoutId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final UiNode create() {
        LayoutIdNode node = new LayoutIdNode();
        node.layoutId = layoutId;
        return node;
    }

    @Override
    public final void update(UiNode node) {
        ((LayoutIdNode) node).layoutId = layoutId;
    }

    @Override
    public final int hashCode() {
        return layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + layoutId + ")";
    }
}
