package unnamed;

/** Stand-in for Jetpack Compose: ComposeUiNode.Companion: the node constructor and setters. */
public final class UiNodeSetters {
    public static final NodeFactory constructor = new NodeFactory();
    public static final NodeSetter setModifier = new NodeSetter(true);
    /**
     * This setter and the next two do nothing here, unlike their Compose counterparts.
     */
    public static final NodeSetter setMeasurePolicy = new NodeSetter(false);
    public static final NodeSetter setResolvedCompositionLocals = new NodeSetter(false);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(false);
    public static final NodeSetter initNode = new NodeSetter(false);
}
