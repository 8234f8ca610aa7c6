/*
 * Defers a call with a stored modifier and flags: variant 0 draws a decoration and variant 1 a
 * spacer, each returning the unit value.
 */
package unnamed;

public final class ModifierContentLambda implements ComposableFunction {
    public final int variant;
    public final UiModifier modifier;
    public final int flags;

    public ModifierContentLambda(UiModifier modifier, int flags) {
        variant = 1;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue unit = UnitValue.INSTANCE;
        UiComposer uiComposer = (UiComposer) composer;
        switch (variant) {
            case 0:
                // Builds the changed mask from 1 alone and passes flags separately, whereas the
                // spacer merges flags into the mask.
                DecorationComposables.decoration(modifier, uiComposer, ComposeFlags.updateChangedFlags(1), flags);
                return unit;
            default:
                SpacerComposables.spacer(modifier, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
                return unit;
        }
    }

    /**
     * marker only selects this overload for variant 0; its value is not kept.
     */
    public ModifierContentLambda(UiModifier modifier, int marker, int flags) {
        variant = 0;
        this.modifier = modifier;
        this.flags = flags;
    }
}
