/*
 * Draws the statistics screen in Compose and computes the limit checks behind its figures.
 * LabelWithValue lays out one row: a label that takes the free width, then a bold value.
 * StatisticsScreen collects the data source's report and three event flows, and keeps one
 * remembered effect for each event. It also shows one of two date dialogs whenever that dialog's
 * saved flag is set. computeLimitViolations counts daily, weekly and frequency violations from day
 * summaries, and trafficLightFor grades a single drink against the rest of the day and week.
 */
package unnamed;

import android.content.Context;

import de.landelio.potillus.domain.model.DaySummary;
import de.landelio.potillus.domain.model.LimitViolations;
import de.landelio.potillus.domain.model.TrafficLight;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The statistics screen and the limit checks. */
public abstract class ScreenSupport {
    /**
     * Each parameter takes a three-bit field in changed and dirty: label at 0xe, value at 0x70 and
     * valueColor at 0x380, with bit 0 passed to shouldExecute. Bit 2 set in defaults means
     * valueColor was left out.
     */
    public static final void LabelWithValue(String label, String value, long valueColor, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1161611470);
        // For each parameter, the lower value (2 or 16) marks it unchanged and the upper (4 or 32)
        // marks it changed, OR-ed onto what the caller reported.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        int colorBits;
        // An omitted color is treated as unchanged (128) and is not compared, because its value is
        // resolved from the theme below.
        if ((defaults & 4) == 0 && composer.changed(valueColor)) {
            colorBits = 256;
        } else {
            colorBits = 128;
        }
        int dirtyAll = dirty | colorBits;
        // 0x93 keeps bit 0 and the low bit of each field, and 146 is 2 | 16 | 128, all three
        // unchanged. With only label changed, the masked value is 16 | 128 = 144, so the second
        // argument becomes true.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            composer.startDefaults();
            // When the caller set bit 0 and defaults are still valid, the defaults block is
            // skipped: an omitted color is not re-read, and its field is cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // default value color comes from the current color scheme
                valueColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                // Clearing the color field keeps the theme color from counting as changed in the
                // flags passed to the value text.
                dirtyAll &= ~0x380;
            }
            composer.endDefaults();
            // The row fills the width and places its children from the start, aligned to the top.
            FillModifier rowModifier = SizeModifiers.fillMaxWidth;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            NodeFactory factory = UiNodeSetters.constructor;
            // The row's layout node is created on the first composition and reused afterwards; the
            // setters then apply the measure policy, locals, key hash, init and modifier to it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(UiNodeSetters.setResolvedCompositionLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, keyHashBoxed);
            NodeUpdater.init(composer, UiNodeSetters.initNode);
            NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
            CompositionLocal typography = TypeKt.LocalTypography;
            TextStyle labelStyle = ((Typography) composer.consume(typography)).bodyMedium;
            long labelColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
            // Weight 1 with fill lets the label take all the width the value leaves, which pushes
            // the value to the row's end; only label's field, dirtyAll & 0xe, is forwarded.
            TextKt.text(label, new LayoutWeight(1.0F, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, dirtyAll & 0xe, 0, 131064);
            TextStyle valueStyle = ((Typography) composer.consume(typography)).bodyMedium;
            TextWeight weight = TextWeight.bold;
            // dirtyAll >> 3 & 0xe moves value's field into the first-parameter position of TextKt.text.
            // dirtyAll & 0x380 keeps the color field in the third position, matching the argument
            // order.
            TextKt.text(value, PaddingModifiers.padding(Modifier.INSTANCE, 12.0F, 0.0F, 0.0F, 0.0F, 14), valueColor, 0L, weight, null, 0L, null, 0L, 0,
                    false, 1, 0, valueStyle, composer, dirtyAll >> 3 & 0xe | 0x180030 | dirtyAll & 0x380, 27648,
                    106424);
            // Closes the row node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed; the update block reruns
        // LabelWithValue with the same arguments and flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelWithValueRestart(label, value, valueColor, changed, defaults);
        }
    }

    /**
     * In this body the four actions go only to the top bar and the restart block; dataSource also
     * drives the body, the event effects and the dialog callbacks.
     */
    public static final void StatisticsScreen(DataSource dataSource, Function0 firstAction, Function0 secondAction,
            Function0 thirdAction, Function0 fourthAction, Composer composer, int changed) {
        composer.startRestartGroup(-1675729403);
        // Five three-bit fields, as in LabelWithValue, at 0xe, 0x70, 0x380, 0x1c00 and 0xe000;
        // 9362 is every field set to unchanged.
        int dirty = changed | (composer.changedInstance(dataSource) ? 4 : 2) | (composer.changedInstance(firstAction) ? 32 : 16)
                | (composer.changedInstance(secondAction) ? 256 : 128) | (composer.changedInstance(thirdAction) ? 2048 : 1024)
                | (composer.changedInstance(fourthAction) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Each State holds null until its flow emits.
            State report = Effects.collectAsState(dataSource.report, null, composer);
            State firstEvent = Effects.collectAsState(dataSource.firstEvent, null, composer);
            State secondEvent = Effects.collectAsState(dataSource.secondEvent, null, composer);
            State thirdEvent = Effects.collectAsState(dataSource.thirdEvent, null, composer);
            // The locale comes from the current context and is handed to the report body.
            Context context = (Context) composer.consume(AndroidLocals.LocalContext);
            Locale locale = ContentHelpers.localeOf(context);
            Object[] noInputs = new Object[0];
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposerCompanion.Empty;
            // The DialogFlagFactory is stored in the slot on the first pass and read back
            // afterwards, so rememberSaveable receives the same factory instance on every pass.
            if (remembered == empty) {
                remembered = new DialogFlagFactory(6);
                composer.updateRememberedValue(remembered);
            }
            MutableState firstDialogShown = (MutableState) ComposeEffects.rememberSaveable(noInputs, null, (Function0) remembered, composer, 48);
            Object[] noInputs1 = new Object[0];
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = new DialogFlagFactory(7);
                composer.updateRememberedValue(remembered1);
            }
            MutableState secondDialogShown = (MutableState) ComposeEffects.rememberSaveable(noInputs1, null, (Function0) remembered1, composer, 48);
            ScreenMessage firstValue = (ScreenMessage) firstEvent.getValue();
            boolean firstInvalid = composer.changed(firstEvent) | composer.changedInstance(context);
            // The dataSource slot is settled only when it holds 2, 4 or 6. For any other pattern,
            // sourceDirty is above 4 and changedInstance is asked again. When (dirty & 6) == 4, the
            // caller already reported a change.
            int sourceDirty = dirty & 0xe ^ 6;
            boolean sourceChanged = sourceDirty > 4 && composer.changedInstance(dataSource) || (dirty & 6) == 4;
            boolean firstRecreate = sourceChanged | firstInvalid;
            Object firstEffect = composer.rememberedValue();
            // The stored effect is rebuilt when its event, the context or dataSource changed. It
            // is also built on the first pass, when the slot still holds the Empty sentinel.
            if (firstRecreate || firstEffect == empty) {
                // The same effect class serves all three events, told apart by the last argument
                // 0, 1 or 2.
                firstEffect = new StatsEventEffect(context, dataSource, firstEvent, null, 0);
                composer.updateRememberedValue(firstEffect);
            }
            // The effect is keyed on the event's current value, so a new event value relaunches
            // it.
            Effects.LaunchedEffect(firstValue, (Function2) firstEffect, composer);
            ShareEvent secondValue = (ShareEvent) secondEvent.getValue();
            boolean secondRecreate = composer.changed(secondEvent) | composer.changedInstance(context)
                    | (sourceDirty > 4 && composer.changedInstance(dataSource) || (dirty & 6) == 4);
            Object secondEffect = composer.rememberedValue();
            if (secondRecreate || secondEffect == empty) {
                secondEffect = new StatsEventEffect(context, dataSource, secondEvent, null, 1);
                composer.updateRememberedValue(secondEffect);
            }
            Effects.LaunchedEffect(secondValue, (Function2) secondEffect, composer);
            StatsEvent thirdValue = (StatsEvent) thirdEvent.getValue();
            boolean thirdRecreate = composer.changed(thirdEvent) | composer.changedInstance(context)
                    | (sourceDirty > 4 && composer.changedInstance(dataSource) || (dirty & 6) == 4);
            Object thirdEffect = composer.rememberedValue();
            if (thirdRecreate || thirdEffect == empty) {
                StatsEventEffect effect = new StatsEventEffect(context, dataSource, thirdEvent, null, 2);
                composer.updateRememberedValue(effect);
                thirdEffect = effect;
            }
            Effects.LaunchedEffect(thirdValue, (Function2) thirdEffect, composer);
            WindowInsets insets = new WindowInsets();
            // The top bar and the body are passed as remembered composable lambdas, each under its
            // own fixed key; the body gets the report, locale and both dialog flags.
            ScaffoldKt.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(-1689732407, new StatsTopBar(firstAction, secondAction, thirdAction, fourthAction, 1), composer),
                    null, null, null, 0, 0L, 0L, insets,
                    ComposableLambdaKt.rememberComposableLambda(-1613522540, new StatsReportBody(report, dataSource, locale, firstDialogShown, secondDialogShown, 2),
                            composer),
                    composer, 805306416, 253);
            // An empty report date falls back to today in the system default zone. An empty picked
            // date then falls back to this default.
            String defaultDate = ((ConsumptionReport) report.getValue()).date;
            if (defaultDate.length() == 0) {
                defaultDate = LocalDate.now(ZoneId.systemDefault()).toString();
            }
            if ((Boolean) firstDialogShown.getValue()) {
                // Each branch opens its own group with a distinct key and closes it with end(false).
                // The remembered onConfirm and onDismiss are read back only in the branch that
                // stored them.
                composer.startReplaceGroup(-1232866782);
                String date = ((ConsumptionReport) report.getValue()).pickedDate;
                if (date.length() == 0) {
                    date = defaultDate;
                }
                // The same dataSource test as for the effects; the confirm callback is rebuilt
                // when that test or the flag state object reports a change.
                boolean dataSourceChanged = sourceDirty > 4 && composer.changedInstance(dataSource) || (dirty & 6) == 4;
                boolean confirmInvalid = composer.changed(firstDialogShown) | dataSourceChanged;
                Object onConfirm = composer.rememberedValue();
                if (confirmInvalid || onConfirm == empty) {
                    // The two dialogs hand different last arguments to the same classes: 1 and 14
                    // for the first, 0 and 13 for the second.
                    onConfirm = new DateRangeConfirm(dataSource, firstDialogShown, 1);
                    composer.updateRememberedValue(onConfirm);
                }
                Function2 confirm = (Function2) onConfirm;
                boolean dismissInvalid = composer.changed(firstDialogShown);
                Object onDismiss = composer.rememberedValue();
                if (dismissInvalid || onDismiss == empty) {
                    onDismiss = new DialogDismiss(firstDialogShown, 14);
                    composer.updateRememberedValue(onDismiss);
                }
                // The field opens on the picked date, or on the default when none was picked, and
                // also receives the default.
                DateRangeDialog.DateRangeField(date, defaultDate, confirm, (Function0) onDismiss, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1232533315);
                composer.end(false);
            }
            if ((Boolean) secondDialogShown.getValue()) {
                composer.startReplaceGroup(-1232493790);
                String date = ((ConsumptionReport) report.getValue()).pickedDate;
                if (date.length() == 0) {
                    date = defaultDate;
                }
                boolean dataSourceChanged = sourceDirty > 4 && composer.changedInstance(dataSource) || (dirty & 6) == 4;
                boolean confirmInvalid = composer.changed(secondDialogShown) | dataSourceChanged;
                Object onConfirm = composer.rememberedValue();
                if (confirmInvalid || onConfirm == empty) {
                    onConfirm = new DateRangeConfirm(dataSource, secondDialogShown, 0);
                    composer.updateRememberedValue(onConfirm);
                }
                Function2 confirm = (Function2) onConfirm;
                boolean dismissInvalid = composer.changed(secondDialogShown);
                Object onDismiss = composer.rememberedValue();
                if (dismissInvalid || onDismiss == empty) {
                    onDismiss = new DialogDismiss(secondDialogShown, 13);
                    composer.updateRememberedValue(onDismiss);
                }
                DateRangeDialog.DateRangeField(date, defaultDate, confirm, (Function0) onDismiss, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1232160323);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart reruns StatisticsScreen with the caller's original changed flags, not the
        // computed dirty.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StatsScreenRestart(dataSource, firstAction, secondAction, thirdAction, fourthAction, changed, 3);
        }
    }


    /**
     * Returns three counts: days above dailyLimit, consumption days whose trailing seven-day sum
     * exceeds weeklyLimit, and consumption days whose seven-day window holds more than
     * maxDaysPerWeek consumption days. Dates must parse as ISO local dates, and an empty list
     * gives 0, 0, 0.
     */
    public static LimitViolations computeLimitViolations(List days, double dailyLimit, double weeklyLimit,
            int maxDaysPerWeek) {
        boolean empty = days.isEmpty();
        int overDaily;
        if (empty) {
            overDaily = 0;
        } else {
            Iterator iterator = days.iterator();
            overDaily = 0;
            while (iterator.hasNext()) {
                // The 1e-06 margin keeps a total equal to the limit from counting as over because
                // of floating-point rounding. With a limit of 3.0, a total of 3.0000004 is not
                // counted. If the counter overflows past Integer.MAX_VALUE, control goes to
                // throwCountOverflow().
                if (((DaySummary) iterator.next()).getTotalGrams() > dailyLimit + 1e-06 && ++overDaily < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Days with zero grams are dropped, so they neither add to a window sum nor count toward
        // frequency.
        ArrayList consumedDays = new ArrayList<>();
        Iterator iterator = days.iterator();
        while (iterator.hasNext()) {
            Object day = iterator.next();
            if (((DaySummary) day).getTotalGrams() > 0.0) {
                consumedDays.add(day);
            }
        }
        ArrayList datedAmounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consumedDays, 10));
        int count = consumedDays.size();
        int index = 0;
        while (index < count) {
            Object day = consumedDays.get(index);
            index++;
            DaySummary summary = (DaySummary) day;
            LocalDate date = LocalDate.parse(summary.getDate());
            Double grams = summary.getTotalGrams();
            datedAmounts.add(new Pair(date, grams));
        }
        // Sorting by date lets the window advance with a single start index.
        List sorted = CollectionsKt.sortedWith(datedAmounts, Comparator.comparing(pair -> (LocalDate) ((Pair) pair).getFirst()));
        int sortedSize = sorted.size();
        int overWeekly = 0;
        double windowSum = 0.0;
        int overFrequency = 0;
        int windowStart = 0;
        // sliding window over the last seven days ending at each consumption day
        for (int current = 0; current < sortedSize; current++) {
            windowSum = ((Number) ((Pair) sorted.get(current)).getSecond()).doubleValue() + windowSum;
            LocalDate windowBegin = ((LocalDate) ((Pair) sorted.get(current)).getFirst()).minusDays(6L);
            // The loop stops at the latest at current, whose date is never before windowBegin.
            // With a weekly limit of 14 and days 1 (10 g), 3 (5 g) and 8 (4 g), the sum at day 3
            // is 15, so overWeekly becomes 1. At day 8 the window begins at day 2, day 1 drops out
            // and the sum is 9.
            for (; ((LocalDate) ((Pair) sorted.get(windowStart)).getFirst()).compareTo(windowBegin) < 0; windowStart++) {
                windowSum -= ((Number) ((Pair) sorted.get(windowStart)).getSecond()).doubleValue();
            }
            // With windowStart at 1 and current at 3, three consumption days lie in the window.
            int daysInWindow = current - windowStart + 1;
            if (windowSum > weeklyLimit + 1e-06) {
                overWeekly++;
            }
            // Each consumption day is counted on its own, so with a maximum of 2 and days 1, 2, 3
            // and 4, days 3 and 4 each add one.
            if (daysInWindow > maxDaysPerWeek) {
                overFrequency++;
            }
        }
        return new LimitViolations(overDaily, overWeekly, overFrequency);
    }

    /**
     * Grades a drink of the given grams against today's total, the week's total and the count of
     * drink days.
     */
    public static TrafficLight trafficLightFor(double grams, double todayGrams, double dailyLimitGrams, double weeklyTotalGrams,
            double weeklyLimitGrams, int drinkDaysThisWeek, int maxDrinkDaysPerWeek) {
        // A drink without alcohol always gives GREEN, before any other check.
        if (grams <= 0.0d) {
            return TrafficLight.GREEN;
        }
        // A drink on a day without one yet adds a drink day. For example, with 3 drink days, none
        // of them today, and a maximum of 3, this gives 3 - 0 = 3 >= 3, which is RED.
        if (drinkDaysThisWeek - (todayGrams > 0.0d ? 1 : 0) >= maxDrinkDaysPerWeek) {
            return TrafficLight.RED;
        }
        // How many such drinks still fit into the day's and the week's rest. Negative rests count
        // as zero, and the (int) cast truncates. With a 2 g drink, a daily limit of 7 and 2 g today,
        // the result is (7 - 2) / 2 = 2. With a weekly limit of 10 and 6 g this week, it is
        // 4 / 2 = 2. The smaller value picks the color: 0 gives RED, 1 gives YELLOW and 2 or more
        // gives GREEN.
        double remaining = dailyLimitGrams - todayGrams;
        double weekRemaining = weeklyLimitGrams - weeklyTotalGrams;
        int fitToday = grams <= 0.0d ? 0 : (int) ((remaining < 0.0d ? 0.0d : remaining) / grams);
        int fitThisWeek = grams <= 0.0d ? 0 : (int) ((weekRemaining < 0.0d ? 0.0d : weekRemaining) / grams);
        int fit = Math.min(fitToday, fitThisWeek);
        return fit <= 0 ? TrafficLight.RED : fit == 1 ? TrafficLight.YELLOW : TrafficLight.GREEN;
    }
}
