/*
 * Exports a PDF report through DataSource after putting four March 2024 entries straight into the
 * app's database, then reads the shared file back as ISO-8859-1 text. The 1 to 7 March range holds
 * the two 19.7 g entries of the 4th and 10 g on the 6th, 49.4 g in all; the 12th lies outside.
 */
package unnamed

import android.os.Looper
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.data.db.entity.EntryEntity
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsReportTest {
    /**
     * Polls up to 400 times, running the main looper and sleeping 25 ms between tries, so about
     * ten seconds, and returns the first non-null value.
     */
    private fun <T> await(get: () -> T?): T {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); get()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }

    private fun viewModel(): DataSource {
        val app = RuntimeEnvironment.getApplication() as PotillusApp
        val repo = app.entriesLazy.value as Repository
        runBlocking { repo.entryDao.deleteAll() }
        fun add(day: Int, hour: Int, grams: Double) = runBlocking {
            val at = LocalDateTime.of(2024, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            repo.entryDao.insert(EntryEntity(0, 99, "Lager", 500, 5.0, grams, at, "2024-03-%02d".format(day), null))
        }
        add(4, 20, 19.7); add(4, 21, 19.7); add(6, 18, 10.0); add(12, 19, 30.0)
        return DataSource(app, app.settingsLazy.value as SettingsRepository, repo, app.drinksLazy.value as DrinkRepository)
    }

    @After
    fun clear() = runBlocking { ((RuntimeEnvironment.getApplication() as PotillusApp).entriesLazy.value as Repository).entryDao.deleteAll() }

    @Test
    fun pdfReportHoldsThePeriodsFiguresAndIsShared() {
        val vm = viewModel()
        vm.exportPdf("2024-03-01", "2024-03-07")
        val event = await { vm.shareEvents.value } as ShareReportEvent
        assertTrue(event.fileName.startsWith("libellus_potionis_report_") && event.fileName.endsWith(".pdf"))
        val pdf = File(event.path).readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(2024-03-01 to 2024-03-07)") && pdf.contains("(Total: 49.4 g)"))
        // A 2023 range holds no entries, so the export yields a message rather than a share event.
        vm.exportPdf("2023-01-01", "2023-01-31")
        assertEquals("There are no entries in this range.", await { vm.messages.value }.text)
    }
}
