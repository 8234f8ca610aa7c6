package unnamed;

/** Stand-in for Jetpack Compose: other names of the {@link UiNodeSetters}. */
public final class LayoutNodeSetters {
    public static final NodeFactory constructor = UiNodeSetters.constructor;
    public static final NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
    public static final NodeSetter setLocals = UiNodeSetters.setResolvedCompositionLocals;
    public static final NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
    public static final NodeSetter keyHashCheck = UiNodeSetters.initNode;
    public static final NodeSetter setModifier = UiNodeSetters.setModifier;
}
