package unnamed;

/** Stand-in for Jetpack Compose: ComposeUiNode.Companion: the node constructor and setters. */
public final class UiNodeSetters {
    public static final NodeConstructor constructor = new NodeConstructor();
    public static final NodeInitializer setModifier = new NodeInitializer(true);
    public static final NodeInitializer setMeasurePolicy = new NodeInitializer(false);
    public static final NodeInitializer setResolvedCompositionLocals = new NodeInitializer(false);
    public static final NodeInitializer setCompositeKeyHash = new NodeInitializer(false);
    public static final NodeInitializer initNode = new NodeInitializer(false);
}
