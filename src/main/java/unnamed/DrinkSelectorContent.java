/*
 * Builds the drink picker's composable content in one of two modes, chosen by the constructor.
 * Mode 0 draws a field that shows the selected drink's name or a fallback string, plus a slot
 * built from the expanded state. That mode then draws a dropdown whose items come from a new mode
 * 1 instance. Mode 1 draws one list item per drink, each with a remembered action built from that
 * drink and the three state holders. Both modes share the selected-drink and expanded state
 * holders.
 */
package unnamed;

import de.landelio.potillus.domain.model.DrinkDefinition;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DrinkSelectorContent implements Function3 {
    /**
     * 0 renders the field and its menu, and any other value renders the menu items. The value is
     * fixed by which constructor was used.
     */
    public final int kind;
    public final List drinks;
    public final MutableState selectedDrink;
    public final MutableState expandedState;
    public final MutableState onSelect;

    /**
     * Item-list constructor (kind 1).
     */
    public DrinkSelectorContent(List list, MutableState state, MutableState state2, MutableState state3) {
        this.kind = 1;
        this.drinks = list;
        this.selectedDrink = state;
        this.expandedState = state2;
        this.onSelect = state3;
    }

    /**
     * Field constructor (kind 0). It stores the same fields as the other constructor, but its
     * arguments come in a different order.
     */
    public DrinkSelectorContent(MutableState state, MutableState state2, List list, MutableState state3) {
        this.kind = 0;
        this.selectedDrink = state;
        this.expandedState = state2;
        this.drinks = list;
        this.onSelect = state3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        if (i == 0) {
            ContentScope contentScope = (ContentScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = ((Integer) obj3).intValue();
            contentScope.getClass();
            // When neither bit in mask 6 is set, the scope's change status is computed and
            // recorded as 4 if it changed or 2 if not. Bit 8 selects instance comparison over
            // ordinary comparison.
            if ((intValue & 6) == 0) {
                intValue |= ((intValue & 8) == 0 ? composer.changed(contentScope) : composer.changedInstance(contentScope)) ? 4 : 2;
            }
            // The body is skipped only when the bits under mask 19 read exactly 18, that is, bits
            // 2 and 16 are set and bit 1 is clear. The low bit is also passed on its own.
            if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                DrinkDefinition drinkDefinition = (DrinkDefinition) this.selectedDrink.getValue();
                String name = drinkDefinition == null ? null : drinkDefinition.getName();
                // A missing drink or a null name falls back to a string resource. The two branches
                // open groups with different keys, so the composer keeps their slot contents apart
                // between recompositions.
                if (name == null) {
                    composer.startReplaceableGroup(-1623219741);
                    name = StringResources.stringResource(2131755292, composer);
                } else {
                    composer.startReplaceableGroup(-1623220454);
                }
                composer.endReplaceableGroup(false);
                DrinkDefinition drinkDefinition2 = (DrinkDefinition) this.selectedDrink.getValue();
                ComposableBlock composableBlock = null;
                // The extra slot content is built only when a drink is selected. Otherwise the
                // block stays null and the field is drawn without it.
                if (drinkDefinition2 == null) {
                    composer.startReplaceableGroup(1220044729);
                } else {
                    composer.startReplaceableGroup(1220044730);
                    composableBlock = MathUtils.composableLambda(-811834102, new DrinkLambda(drinkDefinition2, 1), composer);
                }
                composer.endReplaceableGroup(false);
                Modifier withColor = ContentScope.resolveTheme(contentScope).withColor(ColorTokens.DEFAULT);
                Object rememberedValue = composer.rememberedValue();
                Object obj4 = ComposerCompanion.Empty;
                // The callback is created only when this slot still holds the empty marker, which
                // happens on first composition. It is remembered and reused on later
                // recompositions.
                if (rememberedValue == obj4) {
                    rememberedValue = new CallbackWrapper(4);
                    composer.updateRememberedValue(rememberedValue);
                }
                Components.drinkSelectorField(name, (Function1) rememberedValue, withColor, false, true, null, DrinkLambda.fieldStyle, composableBlock, MathUtils.composableLambda(-1314151115, new ExpandedLambda(this.expandedState, 3), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8387752);
                boolean booleanValue = ((Boolean) this.expandedState.getValue()).booleanValue();
                Object rememberedValue2 = composer.rememberedValue();
                MutableState state = this.expandedState;
                // The action passed alongside the expanded flag is likewise created once and then
                // remembered.
                if (rememberedValue2 == obj4) {
                    rememberedValue2 = new ExpandedToggle(state, 14);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The item list is built with the second and third state holders swapped.
                contentScope.dropdownMenu(booleanValue, (Function0) rememberedValue2, null, null, false, null, 0L, 0.0f, MathUtils.composableLambda(66794236, new DrinkSelectorContent(this.drinks, this.selectedDrink, this.onSelect, this.expandedState), composer), composer, 48, 6 | ((intValue << 3) & 112));
            } else {
                // Nothing relevant changed, so the composer keeps the output previously produced
                // for this group.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        ColumnScope itemScope = (ColumnScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        itemScope.getClass();
        // Item mode checks mask 17 against 16, so it skips only when bit 16 is set and bit 1 is
        // clear.
        if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
            Iterator it = this.drinks.iterator();
            while (it.hasNext()) {
                DrinkDefinition drinkDefinition3 = (DrinkDefinition) it.next();
                ComposableBlock composableBlock2 = MathUtils.composableLambda(2053324928, new DrinkLambda(drinkDefinition3, 2), composer2);
                // The action is rebuilt on first composition or when a different drink instance
                // appears at this position. This way each item captures its own drink and the
                // shared states.
                boolean changedInstance = composer2.changedInstance(drinkDefinition3);
                Object rememberedValue3 = composer2.rememberedValue();
                if (changedInstance || rememberedValue3 == ComposerCompanion.Empty) {
                    rememberedValue3 = new DrinkItemAction(drinkDefinition3, this.selectedDrink, this.expandedState, this.onSelect, 0);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                // Each item receives two composable blocks built from the same drink with variant
                // numbers 2 and 3, plus the remembered action.
                ListItems.item(composableBlock2, (Function0) rememberedValue3, null, MathUtils.composableLambda(-679936445, new DrinkLambda(drinkDefinition3, 3), composer2), null, false, null, null, composer2, 3078, 500);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
