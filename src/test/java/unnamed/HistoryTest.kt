/*
 * Tests the monthly history calendar, once in isolation and once in the running app. `calendar`
 * composes a MonthCalendar for a fixed month with a 20 g daily limit and US locale, and returns
 * its dump. The marks only cover days that have a summary. The second test stores entries for the
 * current month and clicks a marked day to list its entries.
 */
package unnamed

import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private fun calendar(firstDay: Int, summaries: Map<String, DaySummary>): String {
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent(MonthCalendar(YearMonth.of(2026, 3), firstDay, Locale.US, {}, {}, summaries, "2026-03-02", {}, 20.0))
        return view.dump()
    }

    @Test
    fun marksDaysByTheDailyLimitAndStartsTheWeekOnTheGivenDay() {
        // 20.000001 g is still counted within the 20 g limit while 20.01 g is over, so the limit
        // check does not reject a value just a hair above the limit; both show as "20 g".
        val days = listOf(DaySummary("2026-03-02", 20.000001), DaySummary("2026-03-03", 20.01), DaySummary("2026-03-09", 5.0))
        val tree = calendar(7, days.associateBy { it.date })
        assertTrue(tree, tree.contains("button \"March 2, 2026: 20 g, within the daily limit\" [click]"))
        assertTrue(tree.contains("button \"March 3, 2026: 20 g, over the daily limit\" [click]"))
        assertTrue(tree.contains("button \"March 9, 2026: 5 g, within the daily limit\" [click]"))
        // Only the three days with summaries carry a limit label; every other day has none.
        assertEquals(3, tree.split("daily limit").size - 1)
        // First day 7 starts the week on Sunday; 1 starts it on Monday.
        assertTrue(tree.contains("text \"Su\"\ntext \"Mo\"\ntext \"Tu\"\ntext \"We\"\ntext \"Th\"\ntext \"Fr\"\ntext \"Sa\"\n"))
        assertTrue(calendar(1, emptyMap()).contains("text \"Mo\"\ntext \"Tu\""))
    }

    @Test
    fun clickingAMarkedDayListsItsEntriesAndTotal() {
        val month = YearMonth.now()
        val dao = ((RuntimeEnvironment.getApplication() as PotillusApp).entriesLazy.value as Repository).entryDao
        runBlocking {
            for ((day, grams) in listOf(1 to 12.5, 2 to 30.0, 3 to 8.0)) {
                val date = month.atDay(day)
                // Entries at 20:00 local time on days 1 to 3 of the current month, so that month
                // opens with them marked.
                val at = date.atTime(20, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                dao.insert(ConsumptionEntry(0, 1, "Beer", 330, 5.0, grams, at, date.toString()).toEntity())
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun root() = settle(activity)
        root().find("History", 0).onClick.invoke()
        // Clicking the 30 g day, the one over the limit, lists its single entry and total below
        // the calendar.
        root().find("30 g, over", 0).onClick.invoke()
        val tree = StringBuilder().also { root().print(it, 0) }.toString()
        assertTrue(tree, tree.contains("text \"20:00 Beer, 330 ml, 30.0 g\"\ntext \"Total: 30 g\""))
        // The other two days, 12.5 g and 8 g, remain marked within the limit.
        assertEquals(2, tree.split("within the daily limit").size - 1)
    }
}
