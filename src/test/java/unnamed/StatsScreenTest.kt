/*
 * Drives the Statistics screen of MainActivity. Entries go straight into the database, the
 * activity is started, and each step settles the looper and rereads the screen dump as trimmed
 * lines. range picks a period through the date dialog, and after reads the line following a label,
 * which holds that label's value.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.data.db.entity.EntryEntity
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatsScreenTest {
    private lateinit var activity: Activity
    private val view get() = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView

    private fun settle(): List<String> {
        settle(activity)
        return view.dump().lines().map { it.trim() }
    }

    private fun click(text: String) = view.root.find(text, 0).onClick.invoke()
    private fun type(label: String, text: String) = view.root.find(label, 1).onValueChange.invoke(text)
    /**
     * If the label is missing, indexOf gives -1 and the dump's first line is returned instead.
     */
    private fun after(lines: List<String>, label: String) = lines[lines.indexOf("text \"$label\"") + 1]

    private fun range(from: String, to: String): List<String> {
        click("Choose dates"); settle()
        type("Start date", from); type("End date", to); settle()
        click("OK")
        return settle()
    }

    @After
    fun clear() = runBlocking {
        // AppCompatDelegate's default night mode is process-wide, so it is reset for the next test
        // along with the entries.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ((RuntimeEnvironment.getApplication() as PotillusApp).entriesLazy.value as Repository).entryDao.deleteAll()
    }

    @Test
    fun theDarkThemeDrawsTheChartsInTheDarkScheme() {
        val dao = (RuntimeEnvironment.getApplication() as PotillusApp).entriesLazy.value as Repository
        runBlocking { dao.entryDao.insert(EntryEntity(0, 99, "Lager", 500, 5.0, 19.7, 1709578800000, "2024-03-04", null)) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle()
        click("Settings"); settle()
        click("Dark"); settle()
        // Reads the activity from the controller again after the theme switch, so later clicks go
        // to the instance it now holds.
        activity = controller.get()
        click("Statistics"); settle()
        // Takes the draw lines of the per-day bar chart, from its canvas line up to the next text
        // line; seven days give seven bars, all in the dark scheme's primary.
        val bars = range("2024-03-04", "2024-03-10").dropWhile { it != "canvas \"Grams of alcohol per day\"" }.takeWhile { !it.startsWith("text") }
            .filter { it.startsWith("draw \"rect") }
        assertTrue(bars.toString(), bars.size == 7 && bars.all { it.endsWith(" #FFD0BCFF\"") })
    }

    @Test
    fun statisticsScreenShowsThePeriodsFiguresAndCharts() {
        val dao = (RuntimeEnvironment.getApplication() as PotillusApp).entriesLazy.value as Repository
        runBlocking { dao.entryDao.deleteAll() }
        for ((day, hour, grams) in listOf(Triple(4, 20, 19.7), Triple(4, 21, 19.7), Triple(6, 18, 10.0), Triple(12, 19, 30.0), Triple(15, 12, 5.0))) {
            val at = LocalDateTime.of(2024, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            runBlocking { dao.entryDao.insert(EntryEntity(0, 99, "Lager", 500, 5.0, grams, at, "2024-03-%02d".format(day), null)) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        click("Statistics"); settle()
        var lines = range("2024-03-04", "2024-03-17")
        // The four drinking days hold 39.4, 10, 30 and 5 g, 84.4 g in all; divided by four
        // drinking days that is 21.1 g.
        assertEquals("text \"84.4 g\"", after(lines, "Total"))
        assertEquals("text \"6.5 g\"", after(lines, "Average per day"))
        assertEquals("text \"21.1 g\"", after(lines, "Average per drinking day"))
        assertEquals("text \"2\"", after(lines, "Days over the daily limit"))
        assertEquals("text \"0\"", after(lines, "Days over the weekly limit"))
        val bars = lines.dropWhile { it != "canvas \"Grams of alcohol per day\"" }.takeWhile { !it.startsWith("text") }
        // Bars ending in a zero height and the light primary are the empty days; the remaining
        // four are the drinking days.
        assertEquals(4, bars.count { it.startsWith("draw \"rect") && !it.endsWith(",0 #FF6750A4\"") })
        assertTrue(lines.contains("canvas \"Grams of alcohol by drink type\""))
        lines = range("2023-01-01", "2023-01-31")
        assertEquals("text \"0.0 g\"", after(lines, "Total"))
        // An empty range gives 0.0 g and the no-data text four times.
        assertEquals(4, lines.count { it == "text \"No data for this period\"" })
    }
}
