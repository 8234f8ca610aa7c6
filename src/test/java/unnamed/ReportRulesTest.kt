/*
 * Checks the report rules on fixed data without Android. computeLimitViolations counts days and
 * windows over the limits. ConsumptionReportCalculation turns day totals, the previous period's
 * totals, single entries and drink definitions into one ConsumptionReport, compared here with
 * hand-worked figures. The entry helper fills only drink id, grams and time, and takes the logical
 * date from the first ten characters of the ISO instant.
 */
package unnamed

import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary
import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.DrinkDefinition
import de.landelio.potillus.domain.model.LimitInfo
import de.landelio.potillus.domain.model.LimitViolations
import java.time.Instant
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportRulesTest {
    private fun day(d: String, g: Double) = DaySummary(d, g)
    private fun entry(drink: Long, at: String, g: Double) =
        ConsumptionEntry(drinkId = drink, drinkName = "", volumeMl = 0, alcoholPercent = 0.0, gramsAlcohol = g,
            timestampMillis = Instant.parse(at).toEpochMilli(), logicalDate = at.substring(0, 10))

    @Test
    fun limitViolationsCountRollingSevenDayWindows() {
        val days = listOf(day("2024-01-01", 30.0), day("2024-01-03", 10.0), day("2024-01-05", 15.0), day("2024-01-09", 25.0))
        // Limits are 20 g a day, 50 g a week and 2 drink days. The 30 and 25 g days exceed the
        // daily limit, and January 1 to 7 holds 55 g. January 1, 3, 5 and January 3, 5, 9 each put
        // three drink days into seven days.
        assertEquals(LimitViolations(2, 1, 2), ScreenSupport.computeLimitViolations(days, 20.0, 50.0, 2))
    }

    @Test
    fun reportGivesTotalsTrendCategoriesSlotsAndStreaks() {
        // Fixes the default zone to UTC so the hours of the Z instants below fall into the
        // expected time slots.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.UK)
        val days = listOf(day("2024-01-01", 30.0), day("2024-01-03", 10.0), day("2024-01-07", 16.0))
        val previous = listOf(day("2023-12-27", 35.0))
        val entries = listOf(entry(1, "2024-01-01T19:30:00Z", 20.0), entry(2, "2024-01-01T20:00:00Z", 10.0),
            entry(9, "2024-01-03T07:00:00Z", 10.0), entry(1, "2024-01-07T23:00:00Z", 16.0))
        val drinks = listOf(DrinkDefinition(1, "Beer", 500, 5.0, category = DrinkCategory.BEER),
            DrinkDefinition(2, "Wine", 200, 12.0, category = DrinkCategory.WINE))
        val calc = ConsumptionReportCalculation("2024-01-01", "2024-01-07", LimitInfo(20.0, 50.0, 2), PeriodType.WEEK,
            "2023-12-25", "2023-12-31", days.map { it.date }, "2024-01-10", "2024-01-01", null, DateUtils.dateFormatter, null)
        val r = calc.invoke(days, previous, entries, drinks, null) as ConsumptionReport
        // 56 g over the seven days of January 1 to 7 gives 8 g a day; January 2, 4, 5 and 6 have
        // no summary and count as missing.
        assertEquals(56.0, r.totalGrams, 1e-9)
        assertEquals(8.0, r.averagePerDay, 1e-9)
        assertEquals(4, r.missingDays)
        assertEquals(listOf(1, 1, 1), listOf(r.daysOverDailyLimit, r.daysOverWeeklyLimit, r.daysOverDrinkDayLimit))
        // 56 g against the previous week's 35 g is 1.6 times, a rise of 60 percent.
        assertEquals(60.0, r.trendPercent, 1e-9)
        assertEquals(RiskLevel.UP, r.trend)
        // Drink 9 has no definition, so its 10 g land in OTHER; beer gets 20 plus 16.
        assertEquals(mapOf(DrinkCategory.BEER to 36.0, DrinkCategory.WINE to 10.0, DrinkCategory.OTHER to 10.0), r.categoryGrams)
        // Eight three-hour slots, each sum divided by the seven days: 07:00 falls in slot 2, 19:30
        // and 20:00 in slot 6, 23:00 in slot 7.
        assertEquals(listOf(0.0, 0.0, 10 / 7.0, 0.0, 0.0, 0.0, 30 / 7.0, 16 / 7.0), r.timeSlots)
        // January 1, 2024 is a Monday, so the list runs Monday to Sunday, with null for weekdays
        // without drinks.
        assertEquals(listOf(30.0, null, 10.0, null, null, null, 16.0), r.weekdayAverages)
        assertEquals(listOf(30.0, 0.0, 10.0, 0.0, 0.0, 0.0, 16.0), r.series.map { it.value })
        assertEquals(listOf(2, 3), listOf(r.currentStreak, r.longestStreak))
        // An out-of-order pair is no gap, and no error.
        assertEquals(1, DateUtils.maxGapDays(listOf("2024-01-01", "2024-01-03", "2024-01-02"), "", ""))
    }
}
