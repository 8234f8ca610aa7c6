/*
 * Shows a date-range picker dialog seeded from two date strings. DateRangeField turns startDate
 * and endDate into epoch milliseconds at UTC midnight through parseDateToMillis, gets a saveable
 * range state from a remembered factory, and hands that state, onDismiss and onConfirm to the
 * dialog's content. The factory is replaced when the parsed dates, year range, date rule or locale
 * report a change.
 */
package unnamed;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The date-range picker dialog. */
public abstract class DateRangeDialog {
    public static final void DateRangeField(String startDate, String endDate, Function2 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1061512461);
        int dirty = changed | (composer.changed(startDate) ? 4 : 2) | (composer.changed(endDate) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        boolean fallback = false;
        // 0x493 keeps bit 0 and the unchanged flags 2, 16, 128 and 1024, whose sum is 1170, so the
        // body is skipped only when all four arguments are unchanged; a new endDate sets 32
        // instead of 16, the masked value no longer equals 1170, and the dialog is rebuilt.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Long endMillis = parseDateToMillis(endDate);
            // The picker opens on the end date, or on the current time when endDate does not
            // parse.
            long initialMillis = endMillis != null ? endMillis.longValue() : System.currentTimeMillis();
            Long selectedStart = parseDateToMillis(startDate);
            Long selectedEnd = parseDateToMillis(endDate);
            SelectableDatesRule dateRule = new SelectableDatesRule(0, initialMillis);
            PickerSetting pickerSetting = PickerDefaults.setting;
            IntegerProgression years = YearRanges.defaultYears;
            Locale locale = ComposeModifiers.currentLocale(composer);
            Object[] inputs = new Object[0];
            StateSaver saver = NodeUtils.saverOf(new IndexedSaveFunction(26), new DatePickerRestore(dateRule, locale, 1));
            boolean invalid = composer.changed(selectedStart) | composer.changed(selectedEnd) | composer.changed(selectedStart) | composer.changedInstance(years) | composer.changedInt(0) | composer.changed(dateRule) | composer.changedInstance(locale);
            Object factoryValue = composer.rememberedValue();
            if (invalid || factoryValue == ComposerCompanion.Empty) {
                factoryValue = new DateRangeStateFactory(selectedStart, selectedEnd, selectedStart, years, dateRule, locale, 0);
                composer.updateRememberedValue(factoryValue);
            }
            DateRangeModel rangeState = (DateRangeModel) ComposeEffects.rememberSaveable(inputs, saver, (Function0) factoryValue, composer, 0);
            rangeState.selectableDatesState.setValue(dateRule);
            // The range counts as complete only when both ends are set; otherwise fallback, which
            // stays false, is used.
            boolean complete = rangeState.getStartMillis() != null && rangeState.getEndMillis() != null ? true : fallback;
            // Shifting dirty right by 9 turns onDismiss's flags, 1024 or 2048, into 2 or 4, the
            // slot of the dialog's first argument.
            DialogsAndSemantics.datePickerDialog(onDismiss, new DialogButtonContent(3), RuntimeUtils.composableLambda(-801261430, new SlotAction(rangeState, onDismiss, onConfirm, complete, 1), composer), composer, dirty >> 9 & 0xe | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DateRangeRestart(startDate, endDate, onConfirm, onDismiss, changed);
        }
    }

    public static final Long parseDateToMillis(String text) {
        Object result;
        try {
            result = LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        // Any failure, including a null or malformed string, is held as a FailureResult and comes
        // back as null instead of throwing.
        return (Long) (result instanceof FailureResult ? null : result);
    }
}
