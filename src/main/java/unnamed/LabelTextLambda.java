/*
 * Renders a stored string as text when the composer says the group must run, and otherwise skips
 * to the group end. Variants 0 and 2 and the default branch behave alike: they wrap an empty
 * modifier in semantics built from a remembered function and pass it to text. Variant 1 passes no
 * modifier. Each call returns the unit value.
 */
package unnamed;

public final class LabelTextLambda implements ComposableFunction {
    public final int variant;
    public final String text;

    public LabelTextLambda(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sentinel the composer returns when no value has been remembered at this slot yet.
        SlotMarker empty = ComposerSlots.EMPTY;
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0: {
                UiComposer uiComposer = (UiComposer) composer;
                // changed arrives as a boxed Number and must be unboxed before masking.
                int intValue = ((Number) changed).intValue();
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 6 gives 6 & 3 = 2 and 6 & 1 = 0, while changed 3 gives true and
                // 1.
                if (uiComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = uiComposer.rememberedValue();
                    if (remembered == empty) {
                        // Created only on the first composition and stored, so later
                        // recompositions reuse the same function instance for the semantics
                        // modifier.
                        remembered = new IndexedLambda(25);
                        uiComposer.updateRememberedValue(remembered);
                    }
                    UiModifier modifier = SemanticsModifiers.semantics(baseModifier, (SingleArgFunction) remembered);
                    TextComposables.text(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiComposer, 0, 0, 262140);
                } else {
                    // Taken when shouldExecute is false, so no text call is made on this pass.
                    uiComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer uiComposer = (UiComposer) composer;
                int intValue = ((Number) changed).intValue();
                if (uiComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A null modifier here, unlike the other variants, so no semantics are
                    // attached.
                    TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiComposer, 0, 0, 262142);
                } else {
                    uiComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer uiComposer = (UiComposer) composer;
                int intValue = ((Number) changed).intValue();
                if (uiComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = uiComposer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new IndexedLambda(25);
                        uiComposer.updateRememberedValue(remembered);
                    }
                    UiModifier modifier = SemanticsModifiers.semantics(baseModifier, (SingleArgFunction) remembered);
                    TextComposables.text(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiComposer, 0, 0, 262140);
                } else {
                    uiComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer uiComposer = (UiComposer) composer;
                int intValue = ((Number) changed).intValue();
                if (uiComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = uiComposer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new IndexedLambda(25);
                        uiComposer.updateRememberedValue(remembered);
                    }
                    UiModifier modifier = SemanticsModifiers.semantics(baseModifier, (SingleArgFunction) remembered);
                    TextComposables.text(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiComposer, 0, 0, 262140);
                } else {
                    uiComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
