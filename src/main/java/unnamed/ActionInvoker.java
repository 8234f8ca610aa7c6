/*
 * Captures every argument of one field-rendering call so the call can be replayed later as a
 * two-argument function that takes the composer and an integer. invoke does not use that integer's
 * value. It always passes the fifteen stored values, in constructor order, to
 * FieldComposables.render, together with a changed mask from ChangedFlags.update(1). The fields
 * are final and set once, so each replay renders with the same inputs.
 */
package unnamed;

public final class ActionInvoker implements Function2 {
    public final FieldValue $value;
    public final Function1 $onValueChange;
    public final Modifier2 $containerHeight;
    public final boolean $viewportWidth;
    public final FieldStyle $interactionSource;
    public final InputOptions $options;
    public final InputActions $placement;
    public final boolean $focusable;
    public final int $viewportHeight;
    public final int $minimum;
    public final ValueTransformation $anchorBounds;
    public final Function1 $content;
    public final InteractionHandle $alignmentOffset;
    public final CursorPaint $paint;
    public final DecorationSlot $decoration;

    public ActionInvoker(FieldValue value, Function1 onValueChange, Modifier2 modifier2, boolean viewportWidth, FieldStyle style, InputOptions options,
        InputActions actions, boolean focusable, int viewportHeight, int minimum, ValueTransformation transformation, Function1 content, InteractionHandle handle, CursorPaint paint, DecorationSlot decoration, int flags) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$containerHeight = modifier2;
        this.$viewportWidth = viewportWidth;
        this.$interactionSource = style;
        this.$options = options;
        this.$placement = actions;
        this.$focusable = focusable;
        this.$viewportHeight = viewportHeight;
        this.$minimum = minimum;
        this.$anchorBounds = transformation;
        this.$content = content;
        this.$alignmentOffset = handle;
        this.$paint = paint;
        this.$decoration = decoration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // The mask comes from the constant 1, not from the caller's integer, so render receives
        // the same mask on every replay.
        int changed = ChangedFlags.update(1);

        FieldComposables.render(this.$value, this.$onValueChange, this.$containerHeight, this.$viewportWidth, this.$interactionSource, this.$options, this.$placement, this.$focusable, this.$viewportHeight, this.$minimum, this.$anchorBounds, this.$content, this.$alignmentOffset, this.$paint, this.$decoration, composer, changed);

        return Unit.INSTANCE;
    }
}
