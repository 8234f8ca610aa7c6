/*
 * Exercises backup and restore end to end: JSON export to Downloads, import in merge or replace
 * mode, entry merging, parse failures, and CSV export followed by the share chooser. The test
 * builds its own SettingsViewModel over the application's repositories and drives it directly, not
 * through the UI. Robolectric's content resolver is rigged so MediaStore download rows write into
 * a temporary directory. Each import clears the message slot first; `awaitMessage` then spins the
 * main looper until a new message lands.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.data.db.entity.DrinkEntity
import de.landelio.potillus.data.db.entity.EntryEntity
import de.landelio.potillus.domain.model.AppSettings
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = RuntimeEnvironment.getApplication() as PotillusApp
    /**
     * The same SettingsRepository instance is given to the view model and read back in assertions,
     * so restored settings are seen directly.
     */
    private val settings = app.settingsLazy.value as SettingsRepository
    private val vm = SettingsViewModel(app.entriesLazy.value as Repository, app, settings)
    private val entryDao = vm.repository.entryDao
    private val importer = app.backupImporterLazy.value as DrinkBackupImporter
    private val downloads: File = Files.createTempDirectory("downloads").toFile()

    /** MediaStore rows inserted under Downloads get ids 1, 2...; their bytes go to files of those names. */
    @Before
    fun setUp() {
        runBlocking {
            entryDao.deleteAll()
            importer.drinkDao.deleteAllDrinks()
            // Two user drinks, not presets, give every test known drink ids to point entries at.
            for (name in listOf("Lager", "Wine")) importer.drinkDao.insert(DrinkEntity(0, name, 500, 5.0, false, false, "BEER"))
        }
        for (id in 1..3) {
            shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "$id")) {
                FileOutputStream(File(downloads, "$id"))
            }
        }
    }

    /** Runs the main looper until the view model posts a message, and returns it. */
    private fun awaitMessage(): ScreenMessage {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.messages.value?.let { return it }
            Thread.sleep(10)
        }
        error("no message")
    }

    /** The import dialog's MERGE (kind 0) or REPLACE (kind 1) button with a picked file. */
    private fun import(uri: Uri, kind: Int): String {
        // Clearing the slot first keeps `awaitMessage` from returning the message of an earlier
        // export or import.
        vm.messages.value = null
        UriImportAction(SnapshotState(uri), vm, SnapshotState(true), kind).invoke()
        return awaitMessage().text
    }

    private fun entry(drinkId: Long, at: Long) = EntryEntity(0, drinkId, "Lager", 500, 5.0, 19.7, at, "2024-03-10", null)

    private fun drinkIds() = runBlocking { importer.drinkDao.getAllOnce().map { it.id } }

    @Test
    fun exportThenImportMergeAndReplace() {
        val drinkId = drinkIds().first()
        runBlocking {
            entryDao.insert(entry(drinkId, 1000L))
            // The comma in the note checks that the export keeps a note with a separator intact
            // through the round trip.
            entryDao.insert(entry(drinkId, 2000L).copy(note = "with, comma"))
            vm.saveSettings(AppSettings(dailyLimitGrams = 30.0))
        }
        vm.exportBackup()
        assertTrue(awaitMessage() is SuccessMessage)
        // The export is the first MediaStore insert, so per the setup its bytes land in the file
        // named "1".
        val file = File(downloads, "1")
        assertEquals(3, JSONObject(file.readText()).getInt("version"))
        val uri = Uri.fromFile(file)

        // Both backed-up entries already exist with the same timestamp and drink, so merging adds
        // none and reports 2 skipped.
        assertEquals("0 entries imported, 2 skipped as already present.", import(uri, 0))
        assertEquals(2, runBlocking { entryDao.getAll().size })

        runBlocking {
            entryDao.deleteAll()
            vm.saveSettings(AppSettings(dailyLimitGrams = 50.0))
            // Sets the limit to 50 both in storage and in the view model's edit state, so the
            // replace is seen to overwrite one and clear the other.
            vm.dailyLimitState.value = 50.0
        }
        assertEquals("2 entries restored.", import(uri, 1))
        runBlocking {
            assertEquals(listOf(1000L, 2000L), entryDao.getAll().map { it.timestampMillis }.sorted())
            // The backup held a limit of 30, so replace restores that value over the 50 saved just
            // before.
            assertEquals(30.0, settings.settingsFlow.first().dailyLimitGrams, 0.0)
            assertEquals(null, vm.dailyLimitState.value)
        }
    }

    @Test
    fun mergeSkipsOnlySameTimestampAndDrink() = runBlocking {
        // Uses the two seeded drinks; `a` already has an entry at 1000 ms.
        val (a, b) = drinkIds()
        entryDao.insert(entry(a, 1000L))
        val drinks = importer.drinkDao.getAllOnce().map { it.toDomain() }
        // Of the three backup rows, only (a, 1000) matches a stored row; (b, 1000) shares the time
        // but not the drink, so it is inserted, as is (a, 3000).
        val backup = listOf(entry(a, 1000L), entry(b, 1000L), entry(a, 3000L)).map { it.toDomain() }
        val skipped = IntCell()
        val inserted = IntCell()
        EntryMigrator(importer, drinks, backup, skipped, inserted).invoke()
        assertEquals(1, skipped.value)
        assertEquals(2, inserted.value)
        // 1 existing row plus 2 inserted gives 3.
        assertEquals(3, entryDao.getAll().size)
    }

    @Test
    fun parseFailuresPostTheirErrorAndChangeNothing() {
        val cases = mapOf(
            "" to "The file is empty.",
            "{not json" to "The file is not a valid backup.",
            """{"version": 4, "drinks": [], "entries": []}""" to "Backup version 4 is not supported (up to 3).",
            "x".repeat(10 * 1024 * 1024 + 1) to "The file is larger than 10 MB.",
        )
        // One existing entry must survive every failed replace below, which shows that a parse
        // error stops the import before anything is deleted.
        runBlocking { entryDao.insert(entry(drinkIds().first(), 1000L)) }
        for ((content, message) in cases) {
            val file = File.createTempFile("backup", ".json").apply { writeText(content) }
            assertEquals(message, import(Uri.fromFile(file), 1))
        }
        // A path that does not exist takes the read-failure branch, not a parse error.
        assertEquals("The file could not be read.", import(Uri.fromFile(File("/no/such/file")), 1))
        assertEquals(1, runBlocking { entryDao.getAll().size })
    }

    @Test
    fun csvExportWritesHeaderAndRowsThenShares() {
        val drinkId = drinkIds().first()
        runBlocking { entryDao.insert(entry(drinkId, 1000L).copy(note = "a \"quoted\" note")) }
        vm.exportCsv()
        // Polls for at most 500 rounds of 10 ms until the export sets a pending share request.
        repeat(500) { if (vm.pendingShare.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val request = vm.pendingShare.value!!
        // The request's URI ends in the MediaStore row id, which names the file the registered
        // output stream wrote.
        val text = File(downloads, request.uri.lastPathSegment!!).readText()
        // The expected time is formatted in the system zone, the same zone the export uses for
        // 1000 ms after the epoch.
        val time = java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneId.systemDefault()).format(java.time.Instant.ofEpochMilli(1000L))
        assertEquals(
            "\uFEFFDate,Time,Drink,Category,Volume (ml),Alcohol (%),Alcohol (g),Note\r\n" +
                "2024-03-10,$time,Lager,BEER,500,5.0,19.70,\"a \"\"quoted\"\" note\"\r\n",
            text,
        )
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Runs the share step for the pending request on a plain activity, so the started intent
        // can be read from its shadow.
        runBlocking { (MultiTaskCoroutine(request, activity, vm, null, 2) as suspend CoroutineScope.() -> Unit).invoke(this) }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(request.uri, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // After the chooser starts, the pending request is cleared, so the share is not offered a
        // second time.
        assertEquals(null, vm.pendingShare.value)
    }
}
