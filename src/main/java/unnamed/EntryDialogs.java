/*
 * Shows the dialog that adds or edits a consumption entry, and the time picker it opens.
 * ConsumptionEntryRow resolves omitted arguments from the defaults mask, picks a starting drink,
 * seeds remembered states for drink, volume, note, dropdown, hour, minute and picker visibility,
 * and derives grams, volume validity and an optional traffic light on each run. While the picker
 * flag is set it calls NumberPickerRow, whose remembered confirm and dismiss actions hold the
 * hour, minute and visibility states; NumberPickerRow keeps its own time state built from the hour
 * and minute it receives.
 */
package unnamed;

import android.content.Context;

import de.landelio.potillus.domain.model.ConsumptionEntry;
import de.landelio.potillus.domain.model.DrinkCapacity;
import de.landelio.potillus.domain.model.DrinkDefinition;
import de.landelio.potillus.domain.model.TrafficLight;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * The add/edit entry dialog and its time picker.
 */
public final class EntryDialogs {
    public static final void ConsumptionEntryRow(ConsumptionEntry entry, List drinks, DrinkDefinition definition, DrinkCapacity capacity,
            boolean showWarnings, Function4 onSave, Function0 onDismiss, Composer composer, int changed, int defaults) {
        DrinkDefinition selectedDefinition = definition;
        DrinkCapacity selectedCapacity = capacity;
        drinks.getClass();
        onSave.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1567175515);
        int dirty;
        // Each argument has a two-bit slot: the higher value (4, 32, 256 and so on) means changed,
        // the lower (2, 16, 128 and so on) unchanged; a slot the caller already filled is not
        // compared again.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(entry) : composer.changedInstance(entry)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(drinks) : composer.changedInstance(drinks)) ? 32 : 16;
        }
        // Bits 4, 8 and 0x10 of defaults mark definition, capacity and showWarnings as omitted. An
        // omitted argument's slot gets both bits, e.g. 0x180 = 128 + 256, so its unchanged flag is
        // set and it alone never forces the body to run.
        int definitionDefault = defaults & 4;
        if (definitionDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(definition) : composer.changedInstance(definition)) ? 256 : 128;
        }
        int capacityDefault = defaults & 8;
        if (capacityDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(capacity) : composer.changedInstance(capacity)) ? 2048 : 1024;
        }
        int warningsDefault = defaults & 0x10;
        if (warningsDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(showWarnings) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSave) ? 131072 : 65536;
        }
        int dirtyAll = (0x180000 & changed) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 1048576 : 524288) : dirty;
        boolean resolvedWarnings;
        // 0x92493 keeps bit 0 and the seven unchanged flags, and 599186 is those seven flags
        // alone, so the body runs as soon as any argument reports changed.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
            // Omitted arguments take their defaults here: no definition, no capacity and warnings
            // off.
            if (definitionDefault != 0) {
                selectedDefinition = null;
            }
            if (capacityDefault != 0) {
                selectedCapacity = null;
            }
            if (warningsDefault != 0) {
                showWarnings = false;
            }
            boolean editing = entry != null;
            DrinkDefinition initialDefinition;
            // Without a preselected drink, the loop looks for the drink whose id equals the
            // entry's drinkId. For a new entry the entry == null test keeps the loop going until
            // the list runs out, so the first drink is used; when editing and no id matches, the
            // first drink is used too, and an empty list gives null.
            if (selectedDefinition == null) {
                Iterator iterator = drinks.iterator();
                Object found;
                DrinkDefinition candidate;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    candidate = (DrinkDefinition) found;
                } while (entry == null || candidate.getId() != entry.getDrinkId());
                initialDefinition = (DrinkDefinition) found;
                if (initialDefinition == null) {
                    initialDefinition = (DrinkDefinition) ListUtils.firstOrNull(drinks);
                }
            } else {
                initialDefinition = selectedDefinition;
            }
            Object drinkValue = composer.rememberedValue();
            EmptySlot emptyMarker = ComposerCompanion.Empty;
            if (drinkValue == emptyMarker) {
                drinkValue = StateUtils.mutableStateOf(initialDefinition);
                composer.updateRememberedValue(drinkValue);
            }
            MutableState drinkState = (MutableState) drinkValue;
            Object volumeValue = composer.rememberedValue();
            String noteText = "";
            // An edited entry starts with its own volume; a new one takes the starting drink's
            // volume, or an empty string when there is no drink.
            if (volumeValue == emptyMarker) {
                String volumeText;
                if (entry == null || (volumeText = String.valueOf(entry.getVolumeMl())) == null) {
                    if (initialDefinition != null) {
                        volumeText = String.valueOf(initialDefinition.getVolumeMl());
                    } else {
                        volumeText = "";
                    }
                }
                volumeValue = StateUtils.mutableStateOf(volumeText);
                composer.updateRememberedValue(volumeValue);
            }
            MutableState volumeState = (MutableState) volumeValue;
            Object noteValue = composer.rememberedValue();
            if (noteValue == emptyMarker) {
                if (entry != null) {
                    String note = entry.getNote();
                    if (note != null) {
                        noteText = note;
                    }
                }
                noteValue = StateUtils.mutableStateOf(noteText);
                composer.updateRememberedValue(noteValue);
            }
            MutableState noteState = (MutableState) noteValue;
            Object dropdownValue = composer.rememberedValue();
            if (dropdownValue == emptyMarker) {
                dropdownValue = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dropdownValue);
            }
            MutableState dropdownState = (MutableState) dropdownValue;
            // The entry's timestamp is read in the device's default zone, and without an entry the
            // current local time is used; it only matters while the hour and minute slots are
            // still empty.
            LocalDateTime time;
            if (entry == null || (time = LocalDateTime.ofInstant(Instant.ofEpochMilli(entry.getTimestampMillis()),
                    ZoneId.systemDefault())) == null) {
                time = LocalDateTime.now();
            }
            Object hourValue = composer.rememberedValue();
            if (hourValue == emptyMarker) {
                int hour = time.getHour();
                IntStateHolder hourHolder = new IntStateHolder(hour);
                composer.updateRememberedValue(hourHolder);
                hourValue = hourHolder;
            }
            IntStateHolder hourState = (IntStateHolder) hourValue;
            Object minuteValue = composer.rememberedValue();
            if (minuteValue == emptyMarker) {
                int minute = time.getMinute();
                IntStateHolder minuteHolder = new IntStateHolder(minute);
                composer.updateRememberedValue(minuteHolder);
                minuteValue = minuteHolder;
            }
            IntStateHolder minuteState = (IntStateHolder) minuteValue;
            Object pickerValue = composer.rememberedValue();
            if (pickerValue == emptyMarker) {
                pickerValue = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            MutableState showTimePickerState = (MutableState) pickerValue;
            // Unparsable volume text counts as 0 ml, so grams drop to 0.0 and no traffic light is
            // computed.
            Integer volume = StringsKt.toIntOrNull((String) volumeState.getValue());
            int volumeMl;
            if (volume != null) {
                volumeMl = volume;
            } else {
                volumeMl = 0;
            }
            DrinkDefinition currentDefinition = (DrinkDefinition) drinkState.getValue();
            double grams;
            // For 330 ml of a 4.8 percent drink: 0.048 × 330 × 0.789 = 12.49776, times 10 rounds
            // to 125, giving 12.5 g.
            if (currentDefinition != null) {
                // grams of alcohol: volume * percent * ethanol density, rounded to one decimal
                grams = Math.round(currentDefinition.getAlcoholPercent() / 100.0 * volumeMl * 0.789 * 10.0) / 10.0;
            } else {
                grams = 0.0;
            }
            boolean volumeValid;
            // Volume is valid only with a drink selected and the parsed volume, 0 when unparsable,
            // inside DrinkValidation.volumeRange, both ends included.
            if ((DrinkDefinition) drinkState.getValue() != null) {
                IntegerRange range = DrinkValidation.volumeRange;
                int first = range.first;
                int last = range.last;
                Integer parsedVolume = StringsKt.toIntOrNull((String) volumeState.getValue());
                int checkedVolume;
                if (parsedVolume != null) {
                    checkedVolume = parsedVolume;
                } else {
                    checkedVolume = 0;
                }
                if (first <= checkedVolume && checkedVolume <= last) {
                    volumeValid = true;
                } else {
                    volumeValid = false;
                }
            } else {
                volumeValid = false;
            }
            Locale locale = ContentHelpers.localeOf((Context) composer.consume(AndroidLocals.LocalContext));
            // A traffic light is computed only when capacity is given, a drink is selected and
            // volume is above 0; it weighs this entry's grams against today's total and daily
            // limit, the weekly total and limit, and the drink days against their weekly maximum.
            // Otherwise it is null.
            TrafficLight light = selectedCapacity != null && (DrinkDefinition) drinkState.getValue() != null && volumeMl > 0
                    ? ScreenSupport.trafficLightFor(grams, selectedCapacity.getTodayGrams(), selectedCapacity.getDailyLimitGrams(),
                    selectedCapacity.getWeeklyTotalGrams(), selectedCapacity.getWeeklyLimitGrams(), selectedCapacity.getDrinkDaysThisWeek(),
                    selectedCapacity.getMaxDrinkDaysPerWeek()) : null;
            resolvedWarnings = showWarnings;
            // The confirm content receives onSave, the validity flag and the drink, volume, hour,
            // minute and note states. Shifting dirtyAll right by 18 turns onDismiss's flags,
            // 524288 or 1048576, into 2 or 4 for alertDialog's first argument.
            ComposeCalls.alertDialog(onDismiss, RuntimeUtils.composableLambda(-825206547, new EntryConfirmAction(onSave, volumeValid, drinkState, volumeState, hourState, minuteState, noteState), composer), null,
                    RuntimeUtils.composableLambda(-1641253777, new DismissAction(4, onDismiss), composer), RuntimeUtils.composableLambda(1837666289, new EntryTitleContent(editing), composer),
                    RuntimeUtils.composableLambda(1429642674,
                    new EntryFormContent(volumeMl, dropdownState, drinkState, drinks, volumeState, showTimePickerState, hourState, minuteState, noteState, grams, locale, light, resolvedWarnings), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirtyAll >> 18 & 0xe | 0x1b0c30);
            if ((Boolean) showTimePickerState.getValue()) {
                composer.startReplaceGroup(-1421484613);
                String title = StringResources.stringResource(2131755314, composer);
                int pickerHour = hourState.getIntValue();
                int pickerMinute = minuteState.getIntValue();
                Object confirmValue = composer.rememberedValue();
                // Both picker callbacks are created once and reused on later runs, so
                // NumberPickerRow receives the same instances.
                if (confirmValue == emptyMarker) {
                    confirmValue = new IndexedAction(hourState, minuteState, showTimePickerState, 4);
                    composer.updateRememberedValue(confirmValue);
                }
                Function2 onConfirm = (Function2) confirmValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == emptyMarker) {
                    dismissValue = new IndexedStateAction(showTimePickerState, 12);
                    composer.updateRememberedValue(dismissValue);
                }
                // 27648 is 0xc00 + 0x6000, which fills the onConfirm and onDismiss slots in
                // advance, so NumberPickerRow does not compare them and they never force it to
                // run.
                NumberPickerRow(title, pickerHour, pickerMinute, onConfirm, (Function0) dismissValue, composer, 27648);
                composer.endGroup(false);
            } else {
                // The hidden case still opens and closes one group, under its own key, so each
                // branch opens and closes exactly one group.
                composer.startReplaceGroup(-1421144419);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedWarnings = showWarnings;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart receives the definition, capacity and warnings values after the default
            // handling above, with the original changed and defaults bits.
            scope.updateBlock = new EntryDialogRestart(entry, drinks, selectedDefinition, selectedCapacity, resolvedWarnings, onSave, onDismiss, changed, defaults);
        }
    }

    public static final void NumberPickerRow(String title, int hour, int minute, Function2 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        title.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1296830872);
        // Title, hour and minute are compared on every call; only the two callbacks can have their
        // slots supplied by the caller.
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changedInt(hour) ? 32 : 16) | (composer.changedInt(minute) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the unchanged flags 2, 16, 128, 1024 and 8192, whose sum is 9362,
        // so the dialog is skipped only when all five arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            int shifted = dirty >> 3;
            // Shifting dirty right by 3 moves hour's flags to 2 or 4 and, under mask 0x70,
            // minute's flags to 16 or 32, the slots the factory check below reads.
            int stateBits = shifted & 0x70 | (shifted & 0xe | 0x180);
            float pickerWidth = PickerDimensions.width;
            Object[] inputs = new Object[0];
            PickerSaveFunction save = new PickerSaveFunction(25);
            PickerRestoreFunction restore = new PickerRestoreFunction(29);
            StateSaver saver = new StateSaver(8, save, restore);
            // A changed slot sets stateChanged directly: a changed hour leaves 32 in dirty,
            // shifted to 4, and (4 & 6) == 4. An unchanged 2 gives 2 ^ 6 = 4, not above 4, so no
            // further comparison runs and the remembered factory stays.
            int stateChanged = ((stateBits & 0xe ^ 6) > 4 && composer.changedInt(hour) || (stateBits & 6) == 4 ? 1 : 0)
                    | ((stateBits & 0x70 ^ 0x30) > 32 && composer.changedInt(minute) || (stateBits & 0x30) == 32 ? 1 : 0);
            Object factoryValue = composer.rememberedValue();
            if (stateChanged != 0 || factoryValue == ComposerCompanion.Empty) {
                factoryValue = new TimeStateFactory(hour, minute);
                composer.updateRememberedValue(factoryValue);
            }
            // The picker state is requested through rememberSaveable with no extra inputs, the
            // saver built from the save and restore functions, and the factory seeded with the
            // given hour and minute.
            TimePickerModel pickerState = (TimePickerModel) ComposeEffects.rememberSaveable(inputs, saver, (Function0) factoryValue, composer, 0);
            // The confirm content gets onConfirm and the picker state, the body shows the same
            // state, and shifting dirty right by 12 turns onDismiss's 8192 or 16384 into 2 or 4
            // for alertDialog's first argument.
            ComposeCalls.alertDialog(onDismiss, RuntimeUtils.composableLambda(-15910112, new IndexedContent(12, onConfirm, pickerState), composer), null, RuntimeUtils.composableLambda(272909278, new DismissAction(3, onDismiss), composer),
                    RuntimeUtils.composableLambda(561728668, new TitleText(title, 1), composer), RuntimeUtils.composableLambda(706138363, new TimePickerBody(8, pickerState), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, dirty >> 12 & 0xe | 0x1b0c30);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A non-null restart scope receives a TimePickerRestart built from the same title,
            // hour, minute, callbacks and changed bits.
            scope.updateBlock = new TimePickerRestart(title, hour, minute, onConfirm, onDismiss, changed);
        }
    }
}
