/*
 * Restart callback that recomposes a surface with the arguments captured when it was built. Each
 * invoke takes the composer from the first argument, unboxes the integer in the second without
 * using it, and calls Effects.surface with the stored values. The stored flags get bit 0 set
 * before updateChangedFlags.
 */
package unnamed;

public final class SelectionHandleRestartLambda implements Function2 {

    public final ComposableState state;
    public final boolean enabled;
    public final ShapeHolder shape;
    public final boolean clip;
    public final long color;
    public final float elevation;
    public final Modifier2 textStyle;
    public final int flags;

    public SelectionHandleRestartLambda(ComposableState state, boolean z, ShapeHolder shape, boolean clip, long color, float f, Modifier2 modifier, int flags) {
        this.state = state;
        this.enabled = z;
        this.shape = shape;
        this.clip = clip;
        this.color = color;
        this.elevation = f;
        this.textStyle = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iV = Flags.updateChangedFlags(this.flags | 1);
        Effects.surface(
                this.state,
                this.enabled,
                this.shape,
                this.clip,
                this.color,
                this.elevation,
                this.textStyle,
                composer,
                iV
        );
        return Unit.INSTANCE;
    }
}
