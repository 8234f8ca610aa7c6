/*
 * Packages a composable call and its arguments so it can run later with a composer. The variant
 * picks which of five composables runs, and invoke casts the stored owner and arguments to the
 * types that composable expects. Each branch returns the shared unit value.
 */
package unnamed;

public final class DispatchLambda implements ComposableFunction {
    // Selects which composable the restart lambda re-invokes
    public final int variant;
    /**
     * Typed broadly so every variant can store its callable here; each branch casts it to a
     * ComposableOwner or, in variant 3, to a SingleArgFunction.
     */
    public final SuspendFunctionSource owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Changed flags captured at creation; invoke ignores the changed argument it receives and
     * derives the flags it passes from this value.
     */
    public final int flags;

    /**
     * Builds variant 2, which simply forwards the three arguments to owner.invoke.
     */
    public DispatchLambda(ComposableOwner owner, Object arg1, Object arg2, Object arg3, int flags) {
        this.variant = 2;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0: {
                VisibilityState state = (VisibilityState) arg1;
                UiModifier modifier = (UiModifier) arg2;
                EnterAnimation animation = (EnterAnimation) arg3;
                ComposableOwner composableOwner = (ComposableOwner) owner;
                UiComposer uiComposer = (UiComposer) composer;
                // Arguments must have been stored with the types cast here, otherwise invoke
                // throws ClassCastException.
                VisibilityAnimations.animatedVisibility(state, modifier, animation, composableOwner, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
                return unit;
            }

            case 1: {
                BarInsets insets = (BarInsets) arg1;
                ComposableOwner first = (ComposableOwner) owner;
                BarColors colors = (BarColors) arg2;
                ComposableOwner second = (ComposableOwner) arg3;
                UiComposer uiComposer = (UiComposer) composer;
                BarComposables.bar(insets, first, colors, second, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
                return unit;
            }

            case 2: {
                ComposableOwner composableOwner = (ComposableOwner) owner;
                UiComposer uiComposer = (UiComposer) composer;
                // Unlike the other branches, this one ORs 1 into the result of updateChangedFlags
                // instead of into flags before the call.
                int changedFlags = ComposeFlags.updateChangedFlags(flags) | 1;
                composableOwner.invoke(this.arg1, this.arg2, this.arg3, uiComposer, changedFlags);
                return unit;
            }

            case 3: {
                // arg1 must be a Boolean, while arg2 is handed to selectable uncast as its second
                // argument.
                Boolean selected = (Boolean) arg1;
                SelectionOptions options = (SelectionOptions) arg3;
                SingleArgFunction callback = (SingleArgFunction) owner;
                UiComposer uiComposer = (UiComposer) composer;
                int changedFlags = ComposeFlags.updateChangedFlags(flags | 1);
                SelectionComposables.selectable(selected, this.arg2, options, callback, uiComposer, changedFlags);
                return unit;
            }

            default: {
                ThemeColors colors = (ThemeColors) arg1;
                ThemeShapes shapes = (ThemeShapes) arg2;
                ThemeTypography typography = (ThemeTypography) arg3;
                ComposableOwner content = (ComposableOwner) owner;
                UiComposer uiComposer = (UiComposer) composer;
                ThemeComposables.applyTheme(colors, shapes, typography, content, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }

    /**
     * Builds variant 1, the bar call; here owner is the second constructor argument.
     */
    public DispatchLambda(BarInsets arg1, ComposableOwner owner, BarColors arg2, ComposableOwner arg3, int flags) {
        this.variant = 1;
        this.arg1 = arg1;
        this.owner = owner;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * General form: any variant number is accepted, and anything outside 0 to 3 falls to the theme
     * branch.
     */
    public DispatchLambda(Object arg1, Object arg2, Object arg3, SuspendFunctionSource owner, int flags, int variant) {
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.owner = owner;
        this.flags = flags;
    }
}
