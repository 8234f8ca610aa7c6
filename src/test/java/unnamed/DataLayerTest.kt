/*
 * Tests the database layer beneath the repositories: first-run seeding of preset drinks, the
 * logical date an entry is filed under, and individual DAO queries. `millis` turns a day and hour
 * in a fixed March into epoch milliseconds in the system zone, so expected dates follow the
 * device's clock. The first test uses the application's singleton database; the second builds a
 * private in-memory one and closes it.
 */
package unnamed

import de.landelio.potillus.PotillusApp
import de.landelio.potillus.data.db.AppDatabase
import de.landelio.potillus.data.db.entity.DrinkEntity
import de.landelio.potillus.data.db.entity.EntryEntity
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private fun millis(day: Int, hour: Int) =
        LocalDateTime.of(2024, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun entry(drinkId: Long, at: Long, date: String) = EntryEntity(0, drinkId, "d", 500, 5.0, 19.7, at, date, null)

    @Test
    fun freshInstallSeedsPresetsAndAddsEntryUnderLogicalDate() = runBlocking {
        AppDatabase.instance = null // Robolectric keeps statics from earlier tests
        val app = RuntimeEnvironment.getApplication() as PotillusApp
        val db = app.databaseLazy.value as AppDatabase
        // A first query opens the database, which starts the seeding of presets.
        db.drinkDao.countPresets()
        val seeded = CountDownLatch(1)
        // Queues a task on the disk executor and waits for it; this relies on that executor
        // running work in order, so seeding queued before the task is done.
        app.executors.diskIO.execute { seeded.countDown() }
        seeded.await()
        val drinks = (app.drinksLazy.value as DrinkRepository).drinkDao.getAllOnce()
        assertEquals(15, drinks.size)
        // Comparing against a sorted copy checks that `getAllOnce` returns the presets in name
        // order.
        assertEquals(drinks.map { it.name }.sorted(), drinks.map { it.name })

        val lager = drinks.first { it.name == "Lager (Standard)" }.toDomain()
        val input = MonthlyInput(app.settingsLazy.value as SettingsRepository, app.entriesLazy.value as Repository)
        // An entry at 02:00 falls before the default day change, so it is stored under the logical
        // date of the previous day.
        AddConsumptionEntry(input, lager, 500, millis(10, 2), "").run()
        val entryDao = input.entryRepository.entryDao
        val stored = entryDao.getByDate("2024-03-09").first().single()
        assertEquals(19.7, stored.gramsAlcohol, 1e-9)
        // The month's daily summaries contain just that one day, totalling the entry's 19.7 g.
        assertEquals(19.7, entryDao.getDailySummaries("2024-03-01", "2024-03-31").first().single().totalGrams, 1e-9)
        assertEquals(stored, entryDao.getMostRecent().first())

        // A day change at 01:00 puts the next 02:00 entry on its own calendar day.
        input.settingsRepository.edit { it[SettingsRepository.dayChangeHour] = 1 }
        AddConsumptionEntry(input, lager, 500, millis(11, 2), "").run()
        assertEquals("2024-03-11", entryDao.getMostRecent().first()!!.logicalDate)
    }

    @Test
    fun daoRules() = runBlocking {
        val db = androidx.room.Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val drinks = db.drinkDao
        // The fifth flag marks a preset; `insert` returns the new row id, which the entries below
        // refer to.
        val preset = drinks.insert(DrinkEntity(0, "Zeta", 500, 5.0, true, false, "BEER"))
        val own = drinks.insert(DrinkEntity(0, "Alpha", 40, 40.0, false, false, "SPIRITS"))
        drinks.insert(DrinkEntity(0, "Omega", 150, 12.0, false, true, "WINE"))
        // Omega comes first although Alpha sorts before it by name, so the sixth flag ranks ahead
        // of the name; Alpha, a user drink, comes before the preset Zeta.
        assertEquals(listOf("Omega", "Alpha", "Zeta"), drinks.getAllOnce().map { it.name })

        val entries = db.entryDao
        entries.insert(entry(own, millis(5, 20), "2024-03-05"))
        entries.insert(entry(own, millis(3, 20), "2024-03-03"))
        entries.insert(entry(preset, millis(1, 20), "2024-03-01"))
        // The range includes both ends: the 3rd and the 5th are returned, while the 1st falls
        // outside.
        assertEquals(listOf("2024-03-03", "2024-03-05"), entries.getInRange("2024-03-02", "2024-03-05").map { it.logicalDate })
        // The same timestamp under another drink id counts 0, which is the match the merge import
        // relies on.
        assertEquals(1, entries.countByTimestampAndDrink(millis(3, 20), own))
        assertEquals(0, entries.countByTimestampAndDrink(millis(3, 20), preset))
        assertEquals(2, drinks.countEntriesByDrinkId(own))

        // Deleting user-created drinks removes Alpha even though it has entries, along with Omega,
        // and leaves only the preset.
        drinks.deleteUserCreatedDrinks()
        assertEquals(listOf("Zeta"), drinks.getAllOnce().map { it.name })
        db.close()
    }
}
