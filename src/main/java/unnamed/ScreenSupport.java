package unnamed;

import android.content.Context;

import de.landelio.potillus.domain.model.DaySummary;
import de.landelio.potillus.domain.model.LimitViolations;
import de.landelio.potillus.domain.model.TrafficLight;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The app's own members of ComposeSupport (statistics screen, limit checks), moved out of the library rest. */
public abstract class ScreenSupport {
    public static final void LabelWithValue(String label, String value, long valueColor, dv0 composer, int changed,
            int defaults) {
        composer.Z(-1161611470);
        int dirty = changed | (composer.g(label) ? 4 : 2) | (composer.g(value) ? 32 : 16);
        int colorBits;
        // When bit 4 of defaults is set, valueColor was not supplied. Its field starts as 128 and
        // is cleared further down once the color is resolved.
        if ((defaults & 4) == 0 && composer.f(valueColor)) {
            colorBits = 256;
        } else {
            colorBits = 128;
        }
        int dirtyAll = dirty | colorBits;
        if (composer.P(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            composer.U();
            // In this branch the passed valueColor is kept even when defaults has bit 4 set; only
            // the dirty field is cleared.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // default value color comes from the current color scheme
                valueColor = ((uw) composer.k(ww.a)).q;
                dirtyAll &= ~0x380;
            }
            composer.r();
            pn0 rowModifier = ag2.a;
            u62 rowPolicy = t62.a(d62.i, n4.n, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            ww1 locals = composer.m();
            zh1 modifier = pv.D(composer, rowModifier);
            m10 factory = s00.b;
            composer.b0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            r62.D(s00.e, composer, rowPolicy);
            r62.D(s00.d, composer, locals);
            Integer keyHashBoxed = keyHash;
            r62.D(s00.f, composer, keyHashBoxed);
            r62.C(composer, s00.g);
            r62.D(s00.c, composer, modifier);
            rj2 typography = cx2.a;
            mr2 labelStyle = ((ax2) composer.k(typography)).k;
            long labelColor = ((uw) composer.k(ww.a)).q;
            sq2.b(label, new g61(1.0F, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, dirtyAll & 0xe, 0, 131064);
            mr2 valueStyle = ((ax2) composer.k(typography)).k;
            yr0 weight = yr0.g;
            // dirtyAll >> 3 & 0xe moves value's field into the first-parameter position of sq2.b.
            // dirtyAll & 0x380 keeps the color field in the third position, matching the argument
            // order.
            sq2.b(value, q6.A(wh1.a, 12.0F, 0.0F, 0.0F, 0.0F, 14), valueColor, 0L, weight, null, 0L, null, 0L, 0,
                    false, 1, 0, valueStyle, composer, dirtyAll >> 3 & 0xe | 0x180030 | dirtyAll & 0x380, 27648,
                    106424);
            composer.q(true);
        } else {
            composer.S();
        }
        v22 scope = composer.s();
        if (scope != null) {
            scope.d = new j70(label, value, valueColor, changed, defaults);
        }
    }

    public static final void LanguagePickerDialog(DataSource dataSource, Function0 firstAction, Function0 secondAction,
            Function0 thirdAction, Function0 fourthAction, dv0 composer, int changed) {
        composer.Z(-1675729403);
        int dirty = changed | (composer.i(dataSource) ? 4 : 2) | (composer.i(firstAction) ? 32 : 16)
                | (composer.i(secondAction) ? 256 : 128) | (composer.i(thirdAction) ? 2048 : 1024)
                | (composer.i(fourthAction) ? 16384 : 8192);
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
            }
            composer.r();
            ij2 report = cv.o(dataSource.report, composer);
            ok1 firstEvent = cv.o(dataSource.firstEvent, composer);
            ok1 secondEvent = cv.o(dataSource.secondEvent, composer);
            ok1 thirdEvent = cv.o(dataSource.thirdEvent, composer);
            Context context = (Context) composer.k(s6.b);
            Locale locale = mv.w(context);
            Object[] noInputs = new Object[0];
            Object remembered = composer.M();
            EmptySlot empty = z00.a;
            if (remembered == empty) {
                remembered = new de2(6);
                composer.i0(remembered);
            }
            ok1 firstDialogShown = (ok1) gw.O(noInputs, (Function0) remembered, composer, 48);
            Object[] noInputs1 = new Object[0];
            Object remembered1 = composer.M();
            if (remembered1 == empty) {
                remembered1 = new de2(7);
                composer.i0(remembered1);
            }
            ok1 secondDialogShown = (ok1) gw.O(noInputs1, (Function0) remembered1, composer, 48);
            gm0 firstValue = (gm0) firstEvent.getValue();
            boolean firstInvalid = composer.g(firstEvent) | composer.i(context);
            // The dataSource slot is settled only when it holds 2, 4 or 6. For any other pattern,
            // sourceDirty is above 4 and composer.i is asked again. When (dirty & 6) == 4, the
            // caller already reported a change.
            int sourceDirty = dirty & 0xe ^ 6;
            boolean sourceChanged = sourceDirty > 4 && composer.i(dataSource) || (dirty & 6) == 4;
            boolean firstRecreate = sourceChanged | firstInvalid;
            Object firstEffect = composer.M();
            // The stored effect is rebuilt when its event, the context or dataSource changed. It
            // is also built on the first pass, when the slot still holds the z00.a sentinel.
            if (firstRecreate || firstEffect == empty) {
                firstEffect = new xj2(context, dataSource, firstEvent, null, 0);
                composer.i0(firstEffect);
            }
            q21.g((Function2) firstEffect, composer, firstValue);
            dm0 secondValue = (dm0) secondEvent.getValue();
            boolean secondRecreate = composer.g(secondEvent) | composer.i(context)
                    | (sourceDirty > 4 && composer.i(dataSource) || (dirty & 6) == 4);
            Object secondEffect = composer.M();
            if (secondRecreate || secondEffect == empty) {
                secondEffect = new xj2(context, dataSource, secondEvent, null, 1);
                composer.i0(secondEffect);
            }
            q21.g((Function2) secondEffect, composer, secondValue);
            rw1 thirdValue = (rw1) thirdEvent.getValue();
            boolean thirdRecreate = composer.g(thirdEvent) | composer.i(context)
                    | (sourceDirty > 4 && composer.i(dataSource) || (dirty & 6) == 4);
            Object thirdEffect = composer.M();
            if (thirdRecreate || thirdEffect == empty) {
                xj2 effect = new xj2(context, dataSource, thirdEvent, null, 2);
                composer.i0(effect);
                thirdEffect = effect;
            }
            q21.g((Function2) thirdEffect, composer, thirdValue);
            co0 properties = new co0();
            i52.a(null, qw.U(-1689732407, new lh0(firstAction, secondAction, thirdAction, fourthAction, 1), composer),
                    null, null, null, 0, 0L, 0L, properties,
                    qw.U(-1613522540, new py(report, dataSource, locale, firstDialogShown, secondDialogShown, 2),
                            composer),
                    composer, 805306416, 253);
            // An empty report date falls back to today in the zone from w90.a(). An empty picked
            // date then falls back to this default.
            String defaultDate = ((ConsumptionReport) report.getValue()).date;
            if (defaultDate.length() == 0) {
                defaultDate = LocalDate.now(w90.a()).toString();
            }
            if ((Boolean) firstDialogShown.getValue()) {
                // Each branch opens its own group with a distinct key and closes it with q(false).
                // The remembered onConfirm and onDismiss are read back only in the branch that
                // stored them.
                composer.Y(-1232866782);
                String date = ((ConsumptionReport) report.getValue()).pickedDate;
                if (date.length() == 0) {
                    date = defaultDate;
                }
                boolean dataSourceChanged = sourceDirty > 4 && composer.i(dataSource) || (dirty & 6) == 4;
                boolean confirmInvalid = composer.g(firstDialogShown) | dataSourceChanged;
                Object onConfirm = composer.M();
                if (confirmInvalid || onConfirm == empty) {
                    onConfirm = new vj2(dataSource, firstDialogShown, 1);
                    composer.i0(onConfirm);
                }
                Function2 confirm = (Function2) onConfirm;
                boolean dismissInvalid = composer.g(firstDialogShown);
                Object onDismiss = composer.M();
                if (dismissInvalid || onDismiss == empty) {
                    onDismiss = new ud2(firstDialogShown, 14);
                    composer.i0(onDismiss);
                }
                cw.n(date, defaultDate, confirm, (Function0) onDismiss, composer, 0);
                composer.q(false);
            } else {
                composer.Y(-1232533315);
                composer.q(false);
            }
            if ((Boolean) secondDialogShown.getValue()) {
                composer.Y(-1232493790);
                String date = ((ConsumptionReport) report.getValue()).pickedDate;
                if (date.length() == 0) {
                    date = defaultDate;
                }
                boolean dataSourceChanged = sourceDirty > 4 && composer.i(dataSource) || (dirty & 6) == 4;
                boolean confirmInvalid = composer.g(secondDialogShown) | dataSourceChanged;
                Object onConfirm = composer.M();
                if (confirmInvalid || onConfirm == empty) {
                    onConfirm = new vj2(dataSource, secondDialogShown, 0);
                    composer.i0(onConfirm);
                }
                Function2 confirm = (Function2) onConfirm;
                boolean dismissInvalid = composer.g(secondDialogShown);
                Object onDismiss = composer.M();
                if (dismissInvalid || onDismiss == empty) {
                    onDismiss = new ud2(secondDialogShown, 13);
                    composer.i0(onDismiss);
                }
                cw.n(date, defaultDate, confirm, (Function0) onDismiss, composer, 0);
                composer.q(false);
            } else {
                composer.Y(-1232160323);
                composer.q(false);
            }
        } else {
            composer.S();
        }
        v22 scope = composer.s();
        if (scope != null) {
            scope.d = new f(dataSource, firstAction, secondAction, thirdAction, fourthAction, changed, 3);
        }
    }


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
        ArrayList consumedDays = new ArrayList<>();
        Iterator iterator = days.iterator();
        while (iterator.hasNext()) {
            Object day = iterator.next();
            // Only days with a positive total enter the weekly and frequency checks. Zero days
            // still count toward the daily check above. An empty list gives (0, 0, 0).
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
            // Each date must parse as an ISO date such as 2024-01-31. Otherwise LocalDate.parse
            // throws a DateTimeParseException.
            LocalDate date = LocalDate.parse(summary.getDate());
            Double grams = summary.getTotalGrams();
            datedAmounts.add(new ou1(date, grams));
        }
        // The sliding window below depends on this list being in ascending date order.
        List sorted = CollectionsKt.sortedWith(datedAmounts, new vq0(5));
        int sortedSize = sorted.size();
        int overWeekly = 0;
        double windowSum = 0.0;
        int overFrequency = 0;
        int windowStart = 0;
        // sliding window over the last seven days ending at each consumption day
        for (int current = 0; current < sortedSize; current++) {
            windowSum = ((Number) ((ou1) sorted.get(current)).e).doubleValue() + windowSum;
            // The window is seven calendar days inclusive, ending on the current day. For example,
            // with entries on the 1st, 3rd, 8th and 9th, the window for the 9th starts on the 3rd.
            // The 1st is dropped, and daysInWindow is 3. Two entries with the same date count as
            // two days here.
            LocalDate windowBegin = ((LocalDate) ((ou1) sorted.get(current)).d).minusDays(6L);
            // windowStart never passes current, because the current day's own date is never before
            // its window start. Entries dated before the window start are subtracted as the start
            // moves forward, so windowSum always covers exactly the entries inside the window.
            for (; ((LocalDate) ((ou1) sorted.get(windowStart)).d).compareTo(windowBegin) < 0; windowStart++) {
                windowSum -= ((Number) ((ou1) sorted.get(windowStart)).e).doubleValue();
            }
            int daysInWindow = current - windowStart + 1;
            // Every consumption day whose window is over the limit adds one. A single heavy
            // stretch can therefore count several times.
            if (windowSum > weeklyLimit + 1e-06) {
                overWeekly++;
            }
            if (daysInWindow > maxDaysPerWeek) {
                overFrequency++;
            }
        }
        return new LimitViolations(overDaily, overWeekly, overFrequency);
    }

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
        int min = grams <= 0.0d ? 0 : (int) ((remaining < 0.0d ? 0.0d : remaining) / grams);
        int min2 = grams <= 0.0d ? 0 : (int) ((weekRemaining < 0.0d ? 0.0d : weekRemaining) / grams);
        int min3 = Math.min(min, min2);
        return min3 <= 0 ? TrafficLight.RED : min3 == 1 ? TrafficLight.YELLOW : TrafficLight.GREEN;
    }
}
