/*
 * Captures every argument of one rendering call so the call can be replayed later as a
 * two-argument composable function. Invoking it hands the stored values, the supplied composer and
 * the stored flag words to the renderer, then returns the unit value.
 */
package unnamed;

public final class ComposableWrapper implements ComposableFunction {
    public final ModifierChain modifier;
    public final ComposableBlock content;
    public final StyleSpec firstStyle;
    public final StyleSpec secondStyle;
    public final ComposableFunction slot;
    public final TernaryFunction scopedSlot;
    public final float containerElevation;
    public final ColorSpec colors;
    public final ShapeSpec shape;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableWrapper(ModifierChain modifierChain, ComposableBlock composableBlock, StyleSpec styleSpec, StyleSpec styleSpec2, ComposableFunction composableFunction, TernaryFunction ternaryFunction, float f, ColorSpec colorSpec, ShapeSpec shapeSpec, int i, int i2) {
        this.modifier = modifierChain;
        this.content = composableBlock;
        this.firstStyle = styleSpec;
        this.secondStyle = styleSpec2;
        this.slot = composableFunction;
        this.scopedSlot = ternaryFunction;
        this.containerElevation = f;
        this.colors = colorSpec;
        this.shape = shapeSpec;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer. The second is unboxed as an Integer but does not
        // affect rendering.
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on in the changed flags before they are normalized. The default
        // flags are normalized exactly as captured.
        WrapperRenderer.render(this.modifier, this.content, this.firstStyle, this.secondStyle, this.slot, this.scopedSlot, this.containerElevation, this.colors, this.shape, composer, BitUtils.normalize(this.changedFlags | 1), BitUtils.normalize(this.defaultFlags));
        return UnitValue.INSTANCE;
    }
}
