/*
 * Defines the statistics report model and two helpers that compute parts of it. ConsumptionReport
 * holds each figure the report screen shows, and its defaults form an empty weekly report;
 * ChartEntry is one bar of its series. RiskClassifier turns an average and the comparison period's
 * average into a trend direction. NullSafe.buildSeries groups day summaries by day or by month and
 * fills the range so that each key in it gets a bar.
 */
package unnamed

import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.LimitInfo
import java.time.LocalDate
import java.time.YearMonth

enum class PeriodType { WEEK, MONTH, YEAR, CUSTOM }

enum class ReportPeriod { DAILY, MONTHLY }

enum class RiskLevel { UP, DOWN, FLAT }

/** One bar: a day ("yyyy-MM-dd") or a month ("yyyy-MM") and its grams. */
class ChartEntry(@JvmField val key: String, @JvmField val value: Double)

/** The statistics report for one period; [date] is its end (today), [pickedDate] the stats-from date. */
data class ConsumptionReport(
    val periodType: PeriodType = PeriodType.WEEK,
    val series: List<ChartEntry> = emptyList(),
    val period: ReportPeriod = ReportPeriod.DAILY,
    val totalGrams: Double = 0.0,
    val averagePerDay: Double = 0.0,
    val averagePerDrinkingDay: Double = 0.0,
    val daysOverDailyLimit: Int = 0,
    val daysOverWeeklyLimit: Int = 0,
    val daysOverDrinkDayLimit: Int = 0,
    val missingDays: Int = 0,
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val trendPercent: Double = 0.0,
    val trend: RiskLevel = RiskLevel.FLAT,
    val limits: LimitInfo? = null,
    val categoryGrams: Map<DrinkCategory, Double> = emptyMap(),
    val timeSlots: List<Double> = emptyList(),
    val weekdays: List<Int> = emptyList(),
    val weekdayAverages: List<Double?> = emptyList(),
    @JvmField val date: String = "",
    @JvmField val pickedDate: String = "",
)

object RiskClassifier {
    /** UP or DOWN when the average moved by more than a tenth against the comparison period. */
    @JvmStatic
    fun classify(average: Double, comparison: Double): RiskLevel = when {
        // A zero or negative comparison has no 10 % band: any positive average counts as UP, and
        // anything else is FLAT.
        comparison <= 0.0 -> if (average > 0.0) RiskLevel.UP else RiskLevel.FLAT
        // The band is exclusive. With comparison 20, an average of 22 stays FLAT and 22.1 is UP;
        // 18 stays FLAT and anything below it is DOWN.
        average > comparison * 1.1 -> RiskLevel.UP
        average < comparison * 0.9 -> RiskLevel.DOWN
        else -> RiskLevel.FLAT
    }
}

object NumberLists {
    /**
     * The sum is divided by the size, so an empty list gives NaN (0.0 / 0) rather than throwing.
     * Every element must be a Number.
     */
    @JvmStatic
    fun average(values: List<*>): Double = values.sumOf { (it as Number).toDouble() } / values.size
}

object NullSafe {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** Grams per day (or per month) from [start] to [end], stopping after [last]. */
    @JvmStatic
    fun buildSeries(summaries: List<*>, start: String, end: String, period: ReportPeriod, last: String): List<ChartEntry> {
        val grams = HashMap<String, Double>()
        for (s in summaries) {
            val day = s as de.landelio.potillus.domain.model.DaySummary
            // MONTHLY keys keep the first seven characters of the ISO date (yyyy-MM-dd becomes
            // yyyy-MM), so all summaries of a month add up under one key.
            val key = if (period == ReportPeriod.MONTHLY) day.date.substring(0, 7) else day.date
            grams[key] = (grams[key] ?: 0.0) + day.totalGrams
        }
        // The range stops at the earlier of end and last, so days after last get no bar even when
        // end is later.
        val to = minOf(LocalDate.parse(end), LocalDate.parse(last))
        val keys = ArrayList<String>()
        if (period == ReportPeriod.MONTHLY) {
            var m = YearMonth.from(LocalDate.parse(start))
            // Months are compared as YearMonth, so a start in mid-month still yields its own
            // month, and the month of to is included.
            while (!m.isAfter(YearMonth.from(to))) { keys.add(m.toString()); m = m.plusMonths(1) }
        } else {
            var d = LocalDate.parse(start)
            // Both ends are inclusive. A start after to gives an empty series.
            while (!d.isAfter(to)) { keys.add(d.toString()); d = d.plusDays(1) }
        }
        // Keys without a summary get 0.0, and summaries outside the key range are dropped.
        return keys.map { ChartEntry(it, grams[it] ?: 0.0) }
    }
}
