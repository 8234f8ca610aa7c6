package unnamed;

/** Stand-in for Jetpack Compose: minified {@link UiNodeSetters}. */
public final class s00 {
    public static final m10 b = UiNodeSetters.constructor;
    public static final x5 c = UiNodeSetters.setModifier;
    public static final x5 d = UiNodeSetters.setResolvedCompositionLocals;
    public static final x5 e = UiNodeSetters.setMeasurePolicy;
    public static final x5 f = UiNodeSetters.setCompositeKeyHash;
    public static final x5 g = UiNodeSetters.initNode;
}
