/*
 * Checks the today rules on plain data: trafficLightFor with a 20 g daily limit, 100 g weekly and
 * 3 drink days, and DrinkSource.summarize for 2024-03-10.
 */
package unnamed

import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.TrafficLight
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TodayRulesTest {
    private fun light(grams: Double, today: Double, week: Double, days: Int) = ScreenSupport.trafficLightFor(grams, today, 20.0, week, 100.0, days, 3)

    @Test
    fun trafficLightCountsHowManySuchDrinksStillFit() {
        // Lights follow how many drinks of that size still fit: two or more green, one yellow,
        // none red. With 8 g today, 12 g remain: two of 5 g, one of 10 g, none of 13 g. 92 g this
        // week leaves one 5 g drink. Three drink days with none today leave none.
        assertEquals(TrafficLight.GREEN, light(0.0, 50.0, 200.0, 9))
        assertEquals(TrafficLight.GREEN, light(5.0, 8.0, 8.0, 1))
        assertEquals(TrafficLight.YELLOW, light(10.0, 8.0, 8.0, 1))
        assertEquals(TrafficLight.RED, light(13.0, 8.0, 8.0, 1))
        assertEquals(TrafficLight.YELLOW, light(5.0, 0.0, 92.0, 1))
        assertEquals(TrafficLight.RED, light(5.0, 0.0, 0.0, 3))
        assertEquals(TrafficLight.GREEN, light(5.0, 5.0, 5.0, 3))
    }

    private fun entry(date: String, g: Double, hour: Int = 0) = ConsumptionEntry(drinkId = 1, drinkName = "Beer", volumeMl = 500,
        alcoholPercent = 5.0, gramsAlcohol = g, timestampMillis = hour * 3_600_000L, logicalDate = date)

    @Test
    fun limitCardSumsTodayYesterdayAndTheLastSevenDays() {
        val entries = listOf(entry("2024-03-02", 40.0), entry("2024-03-04", 5.0), entry("2024-03-09", 10.0), entry("2024-03-09", 20.0),
            entry("2024-03-10", 12.5, 10), entry("2024-03-10", 7.5, 12))
        // Today holds 12.5 + 7.5 = 20 g and yesterday 30 g. March 4 to 10 holds 55 g on three
        // days, and the 40 g of March 2 lie outside. At 11:00 only the 10:00 dose counts, over 56
        // = 80 kg times 0.7.
        val s = DrinkSource.summarize(AppSettings(weightKg = 80.0), LocalDate.of(2024, 3, 10), entries, 11 * 3_600_000L)
        assertEquals(listOf(20.0, 30.0, 55.0, 3), listOf(s.todayGrams, s.compareGrams, s.weekGrams, s.drinkDays))
        assertEquals(RiskLevel.DOWN, s.trend)
        // Widmark: only the doses up to now, less 0.15 per-mille an hour since the first of them, never below 0.
        assertEquals(12.5 / 56.0 - 0.15, s.permille!!, 1e-9)
        // At 20:00 both doses give 20 / 56, less 1.5 for ten hours, which is below 0, so 0.
        assertEquals(0.0, DrinkSource.summarize(AppSettings(weightKg = 80.0), LocalDate.of(2024, 3, 10), entries, 20 * 3_600_000L).permille!!, 0.0)
        assertEquals("", s.periodNote)
        val late = DrinkSource.summarize(AppSettings(statsFromDate = "2024-03-09"), LocalDate.of(2024, 3, 10), entries)
        assertEquals(listOf(50.0, 2, "2024-03-09"), listOf(late.weekGrams, late.drinkDays, late.periodNote))
        assertNull(late.permille)
    }
}
