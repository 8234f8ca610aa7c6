package unnamed;

/** Stand-in for Jetpack Compose: ComposeUiNode.Companion: the node constructor and setters. */
public final class UiNodeSetters {
    public static final m10 constructor = new m10();
    public static final m10 Constructor = constructor;
    public static final x5 setModifier = new x5(true);
    public static final x5 setMeasurePolicy = new x5(false);
    public static final x5 setResolvedCompositionLocals = new x5(false);
    public static final x5 setLocalMap = setResolvedCompositionLocals;
    public static final x5 setCompositeKeyHash = new x5(false);
    public static final x5 setKeyHash = setCompositeKeyHash;
    public static final x5 initNode = new x5(false);
}
