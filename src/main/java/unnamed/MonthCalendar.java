package unnamed;

import android.text.format.DateFormat;

import de.landelio.potillus.domain.model.DaySummary;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

/**
 * Month view: a header row with previous and next buttons around the localized month title, a row
 * of seven weekday labels, then one row per week. The summaries keys and selectedDate are compared
 * against dates formatted with DateUtils.dateFormatter. firstDayOfWeek uses DayOfWeek numbering, 1
 * for Monday to 7 for Sunday.
 */
public final class MonthCalendar implements Function3 {
    public final YearMonth month;
    public final int firstDayOfWeek;
    public final Locale locale;
    public final Function0 onPreviousMonth;
    public final Function0 onNextMonth;
    public final Map summaries;
    public final String selectedDate;
    public final Function1 onDayClick;
    public final double thresholdGrams;

    public MonthCalendar(YearMonth month, int firstDayOfWeek, Locale locale, Function0 onPreviousMonth, Function0 onNextMonth, Map summaries, String selectedDate, Function1 onDayClick, double thresholdGrams) {
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
        this.locale = locale;
        this.onPreviousMonth = onPreviousMonth;
        this.onNextMonth = onNextMonth;
        this.summaries = summaries;
        this.selectedDate = selectedDate;
        this.onDayClick = onDayClick;
        this.thresholdGrams = thresholdGrams;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        dv0 composer = (dv0) composerObject;
        int changed = (Integer) changedObject;
        am rowAlignment = n4.n;
        zh rowArrangement = d62.i;
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            pn0 rowModifier = ag2.a;
            u62 headerPolicy = t62.a(d62.n, n4.o, composer, 54);
            int headerKeyHash = Long.hashCode(composer.T);
            ww1 headerLocals = composer.m();
            zh1 headerModifier = pv.D(composer, rowModifier);
            m10 nodeFactory = s00.b;
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            pb setMeasurePolicy = s00.e;
            r62.D(setMeasurePolicy, composer, headerPolicy);
            pb setLocals = s00.d;
            r62.D(setLocals, composer, headerLocals);
            Integer headerKeyHashBoxed = headerKeyHash;
            pb setKeyHash = s00.f;
            r62.D(setKeyHash, composer, headerKeyHashBoxed);
            x5 applyKeyHash = s00.g;
            r62.C(composer, applyKeyHash);
            pb setModifier = s00.c;
            r62.D(setModifier, composer, headerModifier);
            gz previousIcon = sf1.p;
            q21.e(this.onPreviousMonth, null, false, null, null, previousIcon, composer, 1572864, 62);
            Locale locale = this.locale;
            // The pattern comes from getBestDateTimePattern for "yMMMM", so the year and full
            // month name appear in the order and form usual for the locale.
            DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "yMMMM"), locale);
            YearMonth month = this.month;
            String monthTitle = month.format(monthFormatter);
            mr2 titleStyle = ((ax2) composer.k(cx2.a)).h;
            v62 rowScope = v62.a;
            wh1 modifier = wh1.a;
            sq2.b(monthTitle, v62.a(rowScope, modifier, 1.0F), 0L, 0L, null, null, 0L, new nn2(3), 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 109564);
            gz nextIcon = sf1.q;
            q21.e(this.onNextMonth, null, false, null, null, nextIcon, composer, 1572864, 62);
            composer.q(true);
            u62 weekdayPolicy = t62.a(rowArrangement, rowAlignment, composer, 0);
            int weekdayKeyHash = Long.hashCode(composer.T);
            ww1 weekdayLocals = composer.m();
            zh1 weekdayModifier = pv.D(composer, rowModifier);
            composer.b0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            r62.D(setMeasurePolicy, composer, weekdayPolicy);
            r62.D(setLocals, composer, weekdayLocals);
            n02.u(weekdayKeyHash, composer, setKeyHash, composer, applyKeyHash);
            r62.D(setModifier, composer, weekdayModifier);
            composer.Y(1086303845);
            IntProgression weekdayIndices = new IntProgression(0, 6, 1);
            ArrayList weekdayLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weekdayIndices, 10));
            Iterator iterator = weekdayIndices.iterator();
            int firstDayOfWeek;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // firstDayOfWeek is reloaded from the field before the exit test. After the loop
                // it therefore holds the field value, not the decremented one used for labels, and
                // the offset below relies on that.
                firstDayOfWeek = this.firstDayOfWeek;
                if (!hasNext) {
                    break;
                }
                int index = ((IntIterator) iterator).nextInt();
                firstDayOfWeek--;
                // The label for a slot is DayOfWeek (firstDayOfWeek - 1 + index) % 7 + 1. With
                // firstDayOfWeek 7, slot 0 is Sunday and slot 1 is Monday. A value outside 1 to 7
                // can make DayOfWeek.of throw.
                String dayName = DayOfWeek.of((firstDayOfWeek + index) % 7 + 1).getDisplayName(TextStyle.SHORT, locale);
                weekdayLabels.add(StringsKt.take(dayName, 2));
            }
            int labelCount = weekdayLabels.size();
            int labelIndex = 0;
            while (labelIndex < labelCount) {
                Object label = weekdayLabels.get(labelIndex);
                labelIndex++;
                String labelText = (String) label;
                // Labels use the same v62.a(rowScope, modifier, 1.0F) as the day cells and blank
                // cells, so the header columns line up with the grid.
                zh1 labelModifier = v62.a(rowScope, modifier, 1.0F);
                mr2 labelStyle = ((ax2) composer.k(cx2.a)).o;
                sq2.b(labelText, labelModifier, ((uw) composer.k(ww.a)).s, 0L, null, null, 0L, new nn2(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 130040);
            }
            composer.q(false);
            composer.q(true);
            LocalDate firstOfMonth = month.atDay(1);
            int lengthOfMonth = month.lengthOfMonth();
            // Empty cells before the first day of the month
            int offset = (firstOfMonth.getDayOfWeek().getValue() - firstDayOfWeek + 7) % 7;
            // This is the ceiling of (offset + lengthOfMonth) / 7. Offset 2 with 31 days gives 39
            // / 7 = 5 rows; offset 6 with 31 days needs 6.
            int weekCount = (offset + lengthOfMonth + 6) / 7;
            int colorToken = pw.w;
            // Read once before the grid and reused for every over-threshold dot.
            long overshootColor = ((uw) composer.k(ww.a)).w;
            // Built once per call and shared by every cell description.
            DateTimeFormatter longDateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale);
            for (int week = 0; week < weekCount; week++) {
                pn0 weekModifierSource = ag2.a;
                u62 weekPolicy = t62.a(rowArrangement, rowAlignment, composer, 0);
                int weekKeyHash = Long.hashCode(composer.T);
                ww1 weekLocals = composer.m();
                zh1 weekModifier = pv.D(composer, weekModifierSource);
                m10 weekNodeFactory = s00.b;
                composer.b0();
                if (composer.S) {
                    composer.l(weekNodeFactory);
                } else {
                    composer.l0();
                }
                r62.D(s00.e, composer, weekPolicy);
                r62.D(s00.d, composer, weekLocals);
                Integer weekKeyHashBoxed = weekKeyHash;
                r62.D(s00.f, composer, weekKeyHashBoxed);
                r62.C(composer, s00.g);
                r62.D(s00.c, composer, weekModifier);
                composer.Y(1463691095);
                for (int weekday = 0; weekday < 7; weekday++) {
                    // One-based day for this cell after the leading blanks. Values outside
                    // 1..lengthOfMonth are leading or trailing blank cells.
                    int day = week * 7 + weekday - offset + 1;
                    if (1 <= day && day <= lengthOfMonth) {
                        composer.Y(-939426196);
                        DateUtils dateUtils = DateUtils.INSTANCE;
                        LocalDate date = month.atDay(day);
                        // This string is the lookup key in summaries and is compared with
                        // selectedDate, so both must use the DateUtils.dateFormatter format.
                        String dateKey = date.format(DateUtils.dateFormatter);
                        DaySummary summary = (DaySummary) this.summaries.get(dateKey);
                        boolean selected = dateKey.equals(this.selectedDate);
                        double threshold = this.thresholdGrams;
                        String description;
                        // Days without a summary get no description, no semantics modifier and no
                        // dot.
                        if (summary == null) {
                            composer.Y(-938845877);
                            composer.q(false);
                            description = null;
                        } else {
                            composer.Y(-938845876);
                            // Totals no more than 1e-06 above thresholdGrams still count as within
                            // it. The dot color below uses the same test, so the spoken status and
                            // the color agree.
                            int statusRes = summary.getTotalGrams() > threshold + 1e-06 ? 2131755327 : 2131755328;
                            Object[] args = new Object[3];
                            args[0] = longDateFormatter.format(month.atDay(day));
                            args[1] = GramFormat.formatWholeNumber(summary.getTotalGrams(), locale);
                            args[2] = c62.C(statusRes, composer);
                            // The description arguments are the long localized date, the
                            // whole-number total, then the status string.
                            description = c62.D(2131755325, args, composer);
                            composer.q(false);
                        }
                        zh1 cellSize = qw2.h(v62.a(rowScope, modifier, 1.0F));
                        rj2 shapesLocal = cf2.a;
                        zh1 clippedCell = cv.m(cellSize, ((bf2) composer.k(shapesLocal)).b);
                        long background;
                        if (selected) {
                            composer.Y(939576217);
                            background = ((uw) composer.k(ww.a)).a;
                            composer.q(false);
                        } else {
                            composer.Y(939576829);
                            composer.q(false);
                            background = nw.g;
                        }
                        ox0 backgroundShape = h3.N;
                        zh1 backgroundCell = h3.q(clippedCell, background, backgroundShape);
                        EmptySlot emptyMarker = z00.a;
                        zh1 semantics;
                        if (description == null) {
                            composer.Y(-937634955);
                            composer.q(false);
                            semantics = null;
                        } else {
                            composer.Y(-937634954);
                            boolean descriptionChanged = composer.g(description);
                            Object remembered = composer.M();
                            // The lambda is rebuilt only when g reports a new description or M
                            // returns the z00.a marker; otherwise the stored one is reused.
                            if (descriptionChanged || remembered == emptyMarker) {
                                remembered = new StringLambda(description, 4);
                                composer.i0(remembered);
                            }
                            semantics = dc2.b(modifier, false, (Function1) remembered);
                            composer.q(false);
                        }
                        if (semantics == null) {
                            semantics = modifier;
                        }
                        zh1 describedCell = backgroundCell.d(semantics);
                        w52 role = new w52(0);
                        Function1 onDayClick = this.onDayClick;
                        // Non-short-circuit | makes g run for both onDayClick and dateKey on every
                        // pass. With ||, the second call would be skipped whenever the first
                        // returns true.
                        boolean clickChanged = composer.g(onDayClick) | composer.g(dateKey);
                        Object clickHandler = composer.M();
                        if (clickChanged || clickHandler == emptyMarker) {
                            // The handler captures this cell's dateKey, so a click hands that date
                            // string to onDayClick.
                            clickHandler = new KeyedCallbackLambda(onDayClick, dateKey, 1);
                            composer.i0(clickHandler);
                        }
                        zh1 clickableCell = h3.u(describedCell, false, null, role, (Function0) clickHandler, 11);
                        zf1 boxPolicy = sn.d(n4.i, false);
                        int cellKeyHash = Long.hashCode(composer.T);
                        ww1 cellLocals = composer.m();
                        zh1 cellModifier = pv.D(composer, clickableCell);
                        m10 cellNodeFactory = s00.b;
                        composer.b0();
                        if (composer.S) {
                            composer.l(cellNodeFactory);
                        } else {
                            composer.l0();
                        }
                        pb cellSetPolicy = s00.e;
                        r62.D(cellSetPolicy, composer, boxPolicy);
                        pb cellSetLocals = s00.d;
                        r62.D(cellSetLocals, composer, cellLocals);
                        Integer cellKeyHashBoxed = cellKeyHash;
                        pb cellSetKeyHash = s00.f;
                        r62.D(cellSetKeyHash, composer, cellKeyHashBoxed);
                        x5 cellApplyKeyHash = s00.g;
                        r62.C(composer, cellApplyKeyHash);
                        pb cellSetModifier = s00.c;
                        r62.D(cellSetModifier, composer, cellModifier);
                        zl columnAlignment = n4.r;
                        fx columnPolicy = dx.a(d62.k, columnAlignment, composer, 48);
                        int columnKeyHash = Long.hashCode(composer.T);
                        ww1 columnLocals = composer.m();
                        zh1 columnModifier = pv.D(composer, modifier);
                        composer.b0();
                        if (composer.S) {
                            composer.l(cellNodeFactory);
                        } else {
                            composer.l0();
                        }
                        r62.D(cellSetPolicy, composer, columnPolicy);
                        r62.D(cellSetLocals, composer, columnLocals);
                        n02.u(columnKeyHash, composer, cellSetKeyHash, composer, cellApplyKeyHash);
                        r62.D(cellSetModifier, composer, columnModifier);
                        String dayText = String.valueOf(day);
                        mr2 dayStyle = ((ax2) composer.k(cx2.a)).l;
                        long dayColor;
                        if (selected) {
                            composer.Y(258620036);
                            dayColor = ((uw) composer.k(ww.a)).b;
                        } else {
                            composer.Y(258621348);
                            dayColor = ((uw) composer.k(ww.a)).q;
                        }
                        composer.q(false);
                        sq2.b(dayText, null, dayColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dayStyle, composer, 0, 0, 131066);
                        if (summary != null) {
                            composer.Y(-572552956);
                            // Only days with a summary get the 5.0F dot.
                            zh1 dotModifier = cv.m(ag2.i(modifier, 5.0F), ((bf2) composer.k(shapesLocal)).a);
                            long dotColor;
                            if (summary.getTotalGrams() > threshold + 1e-06) {
                                composer.Y(-572217071);
                                composer.q(false);
                                dotColor = overshootColor;
                            } else {
                                composer.Y(-572093474);
                                dotColor = ((uw) composer.k(ww.a)).a;
                                composer.q(false);
                            }
                            sn.a(h3.q(dotModifier, dotColor, backgroundShape), composer, 0);
                            composer.q(false);
                        } else {
                            composer.Y(-571842777);
                            composer.q(false);
                        }
                        // These two q(true) calls close the column and then the box opened by the
                        // b0 calls above. The q(false) after them ends the day-cell group.
                        composer.q(true);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.Y(-935877099);
                        // Blank cells get the same sized modifier as day cells, so every week row
                        // keeps seven aligned columns.
                        i52.c(composer, qw2.h(v62.a(rowScope, modifier, 1.0F)));
                        composer.q(false);
                    }
                }
                composer.q(false);
                composer.q(true);
            }
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
