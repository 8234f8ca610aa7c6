/*
 * Suspend step that combines four lists into one ConsumptionReport: day summaries for the period,
 * day summaries for a comparison range, consumption entries and drink definitions. invoke copies
 * the captured settings into a fresh instance, stores the four lists on it and calls invokeSuspend
 * directly, which builds the report in a single pass. The report holds totals and averages,
 * per-category grams, three-hour-slot averages and weekday averages in locale week order. It also
 * holds limit-violation counts, a chart series, missing and gap day counts, the percent change
 * against the comparison range and a risk level.
 */
package unnamed;

import de.landelio.potillus.domain.model.ConsumptionEntry;
import de.landelio.potillus.domain.model.DaySummary;
import de.landelio.potillus.domain.model.DrinkCategory;
import de.landelio.potillus.domain.model.DrinkDefinition;
import de.landelio.potillus.domain.model.LimitInfo;
import de.landelio.potillus.domain.model.LimitViolations;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConsumptionReportCalculation extends SuspendLambdaBase implements Function5 {
    public final PeriodType $periodType;
    public final LimitInfo $limitInfo;
    public final String $periodStart;
    public final String $periodEnd;
    public final String $startDate;
    public final String $endDate;
    public final List $entryDates;
    public final String $reportDate;
    public final String $statsFromDate;
    public final DataSource $dataSource;
    public final DateTimeFormatter $dateFormatter;
    /**
     * These four lists are set by invoke on the fresh copy just before invokeSuspend reads them;
     * the instance whose invoke is called never has them set.
     */
    public List daySummaries;
    public List periodSummaries;
    public List consumptionEntries;
    public List drinkDefinitions;

    public ConsumptionReportCalculation(String periodStart, String periodEnd, LimitInfo limitInfo, PeriodType periodType, String startDate, String endDate,
        List entryDates, String reportDate, String statsFromDate, DataSource dataSource, DateTimeFormatter dateFormatter, Continuation continuation) {
        super(5, continuation);
        this.$periodStart = periodStart;
        this.$periodEnd = periodEnd;
        this.$limitInfo = limitInfo;
        this.$periodType = periodType;
        this.$startDate = startDate;
        this.$endDate = endDate;
        this.$entryDates = entryDates;
        this.$reportDate = reportDate;
        this.$statsFromDate = statsFromDate;
        this.$dataSource = dataSource;
        this.$dateFormatter = dateFormatter;
    }

    @Override
    public final Object invoke(Object days, Object previousDays, Object entries, Object drinks, Object continuation) {
        List daySummaries = (List) days;
        List periodSummaries = (List) previousDays;
        List consumptionEntries = (List) entries;
        List drinkDefinitions = (List) drinks;
        // A new instance per call keeps the captured settings shared while each call's lists live
        // only on its own copy.
        ConsumptionReportCalculation consumptionReportCalculation = new ConsumptionReportCalculation(this.$periodStart, this.$periodEnd, this.$limitInfo, this.$periodType, this.$startDate, this.$endDate, this.$entryDates, this.$reportDate, this.$statsFromDate, this.$dataSource, this.$dateFormatter, (Continuation) continuation);
        consumptionReportCalculation.daySummaries = daySummaries;
        consumptionReportCalculation.periodSummaries = periodSummaries;
        consumptionReportCalculation.consumptionEntries = consumptionEntries;
        consumptionReportCalculation.drinkDefinitions = drinkDefinitions;
        return consumptionReportCalculation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List daySummaries = this.daySummaries;
        List periodSummaries = this.periodSummaries;
        List consumptionEntries = this.consumptionEntries;
        List drinkDefinitions = this.drinkDefinitions;

        ResultSupport.throwOnFailure(result);

        // Builds a lookup from drink id to definition, sized from the list length with a floor of
        // 16. With duplicate ids the later definition wins because put overwrites.
        int capacity = MapSizing.mapCapacity(CollectionSizing.collectionSizeOrDefault(drinkDefinitions, 10));

        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);

        for (Object element : drinkDefinitions) {
            DrinkDefinition definition = (DrinkDefinition) element;
            long id = definition.getId();
            Long idKey = new Long(id);

            linkedHashMap.put(idKey, element);
        }

        // Sum over every day summary; it feeds both averagePerDay and averagePerSummaryDay.
        double totalGrams = 0.0d;

        Iterator<DaySummary> summaryIterator = daySummaries.iterator();

        while (summaryIterator.hasNext()) {
            DaySummary summary = summaryIterator.next();

            totalGrams += summary.getTotalGrams();
        }

        int size = daySummaries.size();
        boolean isEmpty = daySummaries.isEmpty();
        String periodEnd = this.$periodEnd;
        boolean periodEndFound = false;

        // periodEndFound is true only when some summary's date equals the period end. It is
        // passed on to daysBetween.
        if (!isEmpty) {
            Iterator<DaySummary> dateIterator = daySummaries.iterator();

            while (true) {
                if (!dateIterator.hasNext()) {
                    break;
                }
                if (NullSafe.areEqual(dateIterator.next().getDate(), periodEnd)) {
                    periodEndFound = true;

                    break;
                }
            }
        }

        DateUtils dateUtils = DateUtils.INSTANCE;
        String periodStart = this.$periodStart;

        // The result may be zero or less. Later divisions guard this: slot averages divide by at
        // least 1, and averagePerDay falls back to 0.
        int daysInPeriod = DateUtils.daysBetween(periodStart, periodEnd, periodEndFound);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();

        // Groups entries by their drink's category. An entry whose drink id has no definition, or
        // whose definition has a null category, goes under OTHER. The LinkedHashMap keeps
        // first-seen category order.
        for (Object element2 : consumptionEntries) {
            ConsumptionEntry entry = (ConsumptionEntry) element2;
            long drinkId = entry.getDrinkId();
            Long drinkIdKey = new Long(drinkId);
            DrinkDefinition drinkDefinition = (DrinkDefinition) linkedHashMap.get(drinkIdKey);
            DrinkCategory category = drinkDefinition != null ? drinkDefinition.getCategory() : null;

            if (category == null) {
                category = DrinkCategory.OTHER;
            }

            Object list = linkedHashMap2.get(category);

            if (list == null) {
                list = new ArrayList();

                linkedHashMap2.put(category, list);
            }

            ((List) list).add(element2);
        }

        // Replaces each category's entry list with the summed alcohol grams of those entries.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(MapSizing.mapCapacity(linkedHashMap2.size()));

        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            DrinkCategory key = (DrinkCategory) entry2.getKey();
            Iterable iterable = (Iterable) entry2.getValue();
            double categoryGrams = 0.0d;

            Iterator entryIterator = iterable.iterator();

            while (entryIterator.hasNext()) {
                ConsumptionEntry consumption = (ConsumptionEntry) entryIterator.next();

                categoryGrams += consumption.getGramsAlcohol();
            }

            Double categoryTotal = new Double(categoryGrams);

            linkedHashMap3.put(key, categoryTotal);
        }

        // Keeps only categories with a positive total, so a category whose entries all carry 0 g
        // is left out of the report.
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();

        for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            if (((Number) entry4.getValue()).doubleValue() > 0.0d) {
                linkedHashMap4.put(entry4.getKey(), entry4.getValue());
            }
        }

        // Grams of alcohol per hour of the day
        double[] gramsByHour = new double[24];

        for (Object element3 : consumptionEntries) {
            Instant instant = Instant.ofEpochMilli(((ConsumptionEntry) element3).getTimestampMillis());

            // The hour is taken in the system default zone, so the same entry can fall into
            // different buckets on devices in different zones. getHour is 0 to 23, always inside
            // the 24-slot array.
            LocalDateTime dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());

            int hour = dateTime.getHour();
            gramsByHour[hour] = gramsByHour[hour] + ((ConsumptionEntry) element3).getGramsAlcohol();
        }

        // Floors the divisor at 1 so the slot averages below never divide by zero or a negative
        // day count.
        int divisor = daysInPeriod < 1 ? 1 : daysInPeriod;

        // Average grams per day for each three-hour slot
        IntSpan hourSlots = MathUtils.until(0, 8);

        // Slot s covers hours 3s to 3s+2, so eight slots reach hour 23 exactly.
        ArrayList list2 = new ArrayList(CollectionSizing.collectionSizeOrDefault(hourSlots, 10));

        Iterator iterator = hourSlots.iterator();

        while (((IntSpanIterator) iterator).hasNext) {
            int slot = ((IntCursor) iterator).nextInt();
            int firstHour = slot * 3;

            double slotGrams = 0.0d;

            for (int hour = firstHour; hour < firstHour + 3; hour++) {
                slotGrams += gramsByHour[hour];
            }

            // The slot average is the per-day figure. Slot 2 sums hours 6, 7 and 8; if they hold
            // 12 g in a 4-day period, the stored value is 3.0.
            list2.add(new Double(slotGrams / divisor));
        }

        DateUtils dateUtils2 = DateUtils.INSTANCE;

        Locale locale = Locale.getDefault();

        DayOfWeek firstDayOfWeek = WeekFields.of(locale).getFirstDayOfWeek();
        // ISO numbering, 1 for Monday through 7 for Sunday.
        int value = firstDayOfWeek.getValue();
        ClosedIntSpan weekRange = new ClosedIntSpan(0, 6, 1);
        ArrayList list3 = new ArrayList(CollectionSizing.collectionSizeOrDefault(weekRange, 10));

        Iterator weekIterator = weekRange.iterator();

        // Day-of-week numbers in the order of the locale's week
        while (((IntSpanIterator) weekIterator).hasNext) {
            // Rotates ISO numbers to start at the locale's first day. With Sunday first (value 7),
            // i = 0 gives ((6 + 0) % 7) + 1 = 7 and i = 1 gives 1, so the list reads 7, 1, 2, 3,
            // 4, 5, 6.
            int dayOfWeekValue = (((value - 1) + ((IntCursor) weekIterator).nextInt()) % 7) + 1;

            list3.add(new Integer(dayOfWeekValue));
        }

        ArrayList[] arrayListArr = new ArrayList[7];

        for (int i = 0; i < 7; i++) {
            arrayListArr[i] = new ArrayList();
        }

        for (DaySummary daySummary : (List<DaySummary>) daySummaries) {
            // A date that does not match the formatter throws DateTimeParseException and aborts
            // the whole report.
            LocalDate localDate = LocalDate.parse(daySummary.getDate(), this.$dateFormatter);

            DayOfWeek dayOfWeek = localDate.getDayOfWeek();

            // Position of this day within the locale week. With Sunday first (value 7), a Monday
            // gives (1 - 7 + 7) % 7 = 1, matching the order built above.
            int index = ((dayOfWeek.getValue() - value) + 7) % 7;
            double dayGrams = daySummary.getTotalGrams();
            Double dayTotal = new Double(dayGrams);

            arrayListArr[index].add(dayTotal);
        }

        ArrayList arrayList = new ArrayList(7);

        for (int i = 0; i < 7; i++) {
            List list4 = arrayListArr[i];
            // A weekday with no summaries yields null rather than 0, so no data stays distinct
            // from an average of zero.
            Double average = list4.isEmpty() ? null : new Double(NumberLists.average(list4));

            arrayList.add(average);
        }

        LimitInfo limitInfo = this.$limitInfo;
        // Violation counts come from the day summaries checked against the daily gram limit, the
        // weekly gram limit and the maximum drinking days per week.
        LimitViolations violations = ScreenSupport.computeLimitViolations(daySummaries, limitInfo.getLimitGrams(), limitInfo.getWeeklyLimitGrams(), limitInfo.getMaxDrinkDaysPerWeek());

        PeriodType periodType = this.$periodType;
        // A YEAR report uses a monthly series; every other period type uses a daily one.
        ReportPeriod period = periodType == PeriodType.YEAR ? ReportPeriod.MONTHLY : ReportPeriod.DAILY;

        List series = NullSafe.buildSeries(daySummaries, periodStart, periodEnd, period, periodEnd);

        // Average over the calendar days of the period, counting days without a summary; 0 when
        // the period has no days.
        double averagePerDay = daysInPeriod > 0 ? totalGrams / daysInPeriod : 0.0d;
        Iterator periodIterator = periodSummaries.iterator();
        double comparisonGrams = 0.0d;

        while (periodIterator.hasNext()) {
            comparisonGrams += ((DaySummary) periodIterator.next()).getTotalGrams();
        }

        DateUtils dateUtils3 = DateUtils.INSTANCE;

        // The comparison average uses the explicit start and end dates, not the length of the
        // comparison list.
        LocalDate startDate = DateUtils.parseCanonicalDate(this.$startDate);

        LocalDate endDate = DateUtils.parseCanonicalDate(this.$endDate);

        // Both ends are counted, so equal start and end dates give 1 day. The cast to int assumes
        // the range fits in an int.
        int comparisonDays = (int) ((endDate.toEpochDay() - startDate.toEpochDay()) + 1);
        double comparisonAverage = comparisonDays > 0 ? comparisonGrams / comparisonDays : 0.0d;

        // Risk is classified from the period's daily average and the comparison average.
        RiskLevel riskLevel = RiskClassifier.classify(averagePerDay, comparisonAverage);

        // Unlike averagePerDay, this divides only by the number of summaries present.
        double averagePerSummaryDay = size > 0 ? totalGrams / size : 0.0d;
        int daysOverDailyLimit = violations.getDaysOverDailyLimit();
        int daysOverWeeklyLimit = violations.getDaysOverWeeklyLimit();
        int daysOverDrinkDayLimit = violations.getDaysOverDrinkDayLimit();
        // Days in the period without a summary, floored at 0; a 30-day period with 24 summaries
        // gives 6.
        int missingDays = daysInPeriod - size;

        if (missingDays < 0) {
            missingDays = 0;
        }

        List entryDates = this.$entryDates;
        String reportDate = this.$reportDate;
        String statsFromDate = this.$statsFromDate;

        // Gap counts come from the entry dates measured against the report date and the stats-from
        // date.
        int leadingGapDays = DateUtils.countLeadingGapDays(entryDates, reportDate, statsFromDate);

        int maxGapDays = DateUtils.maxGapDays(entryDates, reportDate, statsFromDate);

        // Percent change against the comparison average: 15 g per day against 12 g gives (3 / 12)
        // * 100 = 25. A comparison average of 0 or less yields 0 instead of dividing by it.
        return new ConsumptionReport(periodType, series, period, totalGrams, averagePerDay, averagePerSummaryDay, daysOverDailyLimit, daysOverWeeklyLimit, daysOverDrinkDayLimit, missingDays, leadingGapDays, maxGapDays,
            comparisonAverage <= 0.0d ? 0.0d : ((averagePerDay - comparisonAverage) / comparisonAverage) * 100.0d, riskLevel, limitInfo, linkedHashMap4, list2, list3, arrayList, reportDate, statsFromDate);
    }
}
