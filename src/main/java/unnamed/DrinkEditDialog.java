/*
 * Renders the dialog that creates or edits a drink definition. DrinkItemRow keeps name, volume,
 * percent, category and a dropdown flag as remembered mutable states, seeded once from definition
 * or from blanks, then parses and validates them on every run and computes the grams of alcohol
 * shown in the form. The confirm content receives the parsed numbers, the overall validity, the
 * name and category states and onSave, while the dismiss button calls onDismiss.
 */
package unnamed;

import android.content.Context;

import de.landelio.potillus.domain.model.DrinkCategory;
import de.landelio.potillus.domain.model.DrinkDefinition;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/** The drink dialog (DrinkItemRow). */
public abstract class DrinkEditDialog {
    public static final void DrinkItemRow(DrinkDefinition definition, Function4 onSave, Function0 onDismiss, Composer composer, int changed) {
        onSave.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-275668574);
        int dirty;
        // When the caller's changed bits already fill definition's slot (mask 6), they are kept;
        // otherwise bit 8 chooses between an equality and an identity comparison, giving 4 for
        // changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(definition) : composer.changedInstance(definition)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSave) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the unchanged flags 2, 16 and 128, whose sum is 146, so the dialog
        // is skipped only when all three arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The rememberedValue reads carry no key and are told apart only by their order, so
            // name, volume, percent, category and expanded must stay in this sequence. Each is
            // seeded only while its slot is empty, so a later definition does not overwrite text
            // already typed.
            Object nameValue = composer.rememberedValue();
            String percentText = "";
            EmptySlot emptyMarker = ComposerCompanion.Empty;
            if (nameValue == emptyMarker) {
                String name;
                if (definition == null || (name = definition.getName()) == null) {
                    name = "";
                }
                nameValue = StateUtils.mutableStateOf(name);
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object volumeValue = composer.rememberedValue();
            if (volumeValue == emptyMarker) {
                String volumeText;
                if (definition == null || (volumeText = String.valueOf(definition.getVolumeMl())) == null) {
                    volumeText = "";
                }
                volumeValue = StateUtils.mutableStateOf(volumeText);
                composer.updateRememberedValue(volumeValue);
            }
            MutableState volumeState = (MutableState) volumeValue;
            Object percentValue = composer.rememberedValue();
            if (percentValue == emptyMarker) {
                if (definition != null) {
                    String initialPercent = String.valueOf(definition.getAlcoholPercent());
                    if (initialPercent != null) {
                        percentText = initialPercent;
                    }
                }
                percentValue = StateUtils.mutableStateOf(percentText);
                composer.updateRememberedValue(percentValue);
            }
            MutableState percentState = (MutableState) percentValue;
            Object categoryValue = composer.rememberedValue();
            if (categoryValue == emptyMarker) {
                DrinkCategory category;
                if (definition == null || (category = definition.getCategory()) == null) {
                    category = DrinkCategory.OTHER;
                }
                categoryValue = StateUtils.mutableStateOf(category);
                composer.updateRememberedValue(categoryValue);
            }
            MutableState categoryState = (MutableState) categoryValue;
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == emptyMarker) {
                expandedValue = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            // Blank or non-numeric volume text gives null, which makes volumeValid and inputValid
            // false and leaves grams null.
            Integer volume = StringsKt.toIntOrNull((String) volumeState.getValue());
            String enteredPercent = (String) percentState.getValue();
            enteredPercent.getClass();
            Double percent;
            try {
                // Percent text is parsed only after NumberFormatCheck accepts it; rejected text,
                // or text that still throws, becomes null.
                if (NumberFormatCheck.isValidDouble(enteredPercent)) {
                    percent = Double.parseDouble(enteredPercent);
                } else {
                    percent = null;
                }
            } catch (NumberFormatException e) {
                percent = null;
            }
            boolean volumeValid;
            if (volume != null) {
                IntegerRange range = DrinkValidation.volumeRange;
                int first = range.first;
                int last = range.last;
                int intValue = volume;
                // Volume must lie inside DrinkValidation.volumeRange, both ends included.
                if (first <= intValue && intValue <= last) {
                    volumeValid = true;
                } else {
                    volumeValid = false;
                }
            } else {
                volumeValid = false;
            }
            boolean percentValid;
            if (percent != null) {
                DrinkValidation.percentRange.getClass();
                double doubleValue = percent.doubleValue();
                // Percent is checked against a fixed 0 to 100, both ends included, rather than
                // against bounds read from percentRange.
                if (doubleValue >= 0.0 && doubleValue <= 100.0) {
                    percentValid = true;
                } else {
                    percentValid = false;
                }
            } else {
                percentValid = false;
            }
            boolean inputValid;
            if (volume != null && percent != null) {
                IntegerProgression volumeProgression = DrinkValidation.volumeRange;
                String name = (String) nameState.getValue();
                int intValue = volume;
                double doubleValue = percent;
                name.getClass();
                // The whole input is valid only when validate, given the name, percent and volume,
                // returns null; any non-null result marks it invalid.
                if (DrinkValidation.validate(name, doubleValue, intValue) == null) {
                    inputValid = true;
                } else {
                    inputValid = false;
                }
            } else {
                inputValid = false;
            }
            Double grams;
            // Grams are shown only for an in-range volume and percent; for 500 ml at 5.0 percent:
            // 0.05 × 500 × 0.789 = 19.725, times 10 is 197.25, rounded to 197, giving 19.7.
            if (volume != null && percent != null && volumeValid && percentValid) {
                int intValue = volume;
                // grams of alcohol: volume * percent * ethanol density, rounded to one decimal
                grams = Math.round(percent / 100.0 * intValue * 0.789 * 10.0) / 10.0;
            } else {
                grams = null;
            }
            Locale locale = ContentHelpers.localeOf((Context) composer.consume(AndroidLocals.LocalContext));
            // Shifting dirty right by 6 turns onDismiss's flags, 128 or 256, into 2 or 4 for
            // alertDialog's first argument. The form content gets the validity flags and grams to
            // display and the field states to edit.
            ComposeCalls.alertDialog(onDismiss, RuntimeUtils.composableLambda(-1149732374, new DrinkConfirmAction(volume, percent, onSave, inputValid, nameState, categoryState), composer), null,
                    RuntimeUtils.composableLambda(249221228, new DismissAction(2, onDismiss), composer), RuntimeUtils.composableLambda(1648174830, new DrinkTitleContent(definition, 0), composer),
                    RuntimeUtils.composableLambda(200167983, new DrinkFormContent(volumeValid, percentValid, grams, nameState, volumeState, percentState, expandedState, categoryState, locale), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, dirty >> 6 & 0xe | 0x1b0c30);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A non-null scope receives a DrinkDialogRestart built from the same definition,
            // callbacks and changed bits.
            scope.updateBlock = new DrinkDialogRestart(definition, onSave, onDismiss, changed, 9);
        }
    }
}
