/*
 * Modifier element that carries one callback into a CallbackNode. create builds a node holding it,
 * and update swaps the callback on an existing node in place.
 */
package unnamed;

final class CallbackNodeElement extends ModifierNodeElement {

    public final Function1 callback;

    public CallbackNodeElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof CallbackNodeElement)) return false;
        CallbackNodeElement other = (CallbackNodeElement) obj;
        // Callbacks are compared by reference, so two elements wrapping distinct but equivalent
        // function objects are unequal.
        return callback == other.callback;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final DelegatingNodeBase create() {
        var node = new CallbackNode();
        node.callback = callback;
        return node;
    }

    @Override
    public final void update(DelegatingNodeBase node) {
        ((CallbackNode) node).callback = callback;
    }
}
