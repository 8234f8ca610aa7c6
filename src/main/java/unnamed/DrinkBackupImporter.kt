package unnamed

import androidx.room.withTransaction
import de.landelio.potillus.data.db.AppDatabase
import de.landelio.potillus.data.db.dao.DrinkDao
import de.landelio.potillus.data.db.dao.EntryDao
import de.landelio.potillus.domain.model.DrinkDefinition
import java.time.LocalDate

/**
 * Shared restore logic for backup data.
 */
class DrinkBackupImporter(
    val entryDao: EntryDao,
    val drinkDao: DrinkDao,
    val database: AppDatabase,
) {

    /**
     * Inserts [drinks] skipping any name that already has an id in [existingIds], and returns
     * a map from each backup-side id to its (possibly newly assigned) local id.
     */
    private suspend fun importDrinks(
        drinks: List<DrinkDefinition>,
        existingIds: LinkedHashMap<String, Long>,
    ): Map<Long, Long> {
        // Backup drink id to local id. Entries in the backup are resolved through this map, never
        // by name.
        val drinkIdMap = mutableMapOf<Long, Long>()
        // Copied so the caller's map is not changed. Later drinks with the same name reuse the
        // first inserted id. For example, backup ids 3 and 7 both named "Beer" map to one new
        // local id.
        val existingByName = LinkedHashMap(existingIds)
        drinks.forEach { drink ->
            drinkIdMap[drink.id] = existingByName[drink.name]
                ?: drinkDao.insert(drink.copy(id = 0L).toEntity()).also { newId ->
                    existingByName[drink.name] = newId
                }
        }
        return drinkIdMap
    }

    /**
     * Throws IllegalStateException. Inside withTransaction this rolls back the whole import.
     */
    private fun resolveDrinkId(drinkIdMap: Map<Long, Long>, backupDrinkId: Long): Long =
        drinkIdMap[backupDrinkId]
            ?: error("backup entry references drinkId $backupDrinkId, which is not in the backup's drinks list")

    /**
     * Wipes the local DB, inserts [drinks] as new definitions and every entry, then stores
     * the daily totals of the imported dates.
     */
    suspend fun importBackup(
        drinks: List<DrinkDefinition>,
        entries: List<de.landelio.potillus.domain.model.DrinkEntry>,
    ): RestoreResult {
        var entriesImported = 0
        var daysImported = 0
        // Deletes and inserts share one transaction, so a failure part way leaves the previous
        // data in place.
        database.withTransaction {
            entryDao.deleteAll()
            drinkDao.deleteAll()
            val drinkIdMap = importDrinks(drinks, existingIds = LinkedHashMap())
            entries.forEach { entry ->
                entryDao.insert(entry.copy(id = 0L, drinkId = resolveDrinkId(drinkIdMap, entry.drinkId)))
                entriesImported++
            }
            // Daily totals are calculated locally from the inserted entries.
            val dates = entries.map { it.date }.distinct()
            // One summary per distinct date. With no entries, nothing is saved and daysImported is
            // 0. maxOf cannot see an empty list, because every date comes from at least one entry.
            for (date in dates) {
                val total = entryDao.getEthanolForDate(date)
                entryDao.saveDailySummary(
                    date = date,
                    totalGrams = total,
                    updatedAt = entries.filter { it.date == date }.maxOf { it.updatedAt },
                )
                daysImported++
            }
        }
        return RestoreResult(entriesImported = entriesImported, daysImported = daysImported)
    }

    /**
     * Wipes everything except current-day entries, inserts all entries in ascending date then
     * creation order, and recomputes ethanol per date as it goes.
     */
    suspend fun importEntries(
        drinks: List<DrinkDefinition>,
        entries: List<de.landelio.potillus.domain.model.DrinkEntry>,
    ): RestoreResult {
        var imported = 0
        // Read once, so the entries kept by deleteExcept and the rest of the run use the same day.
        val today = LocalDate.now()

        database.withTransaction {
            entryDao.deleteExcept(today)
            drinkDao.deleteAll()

            val drinkIdMap = importDrinks(drinks, existingIds = LinkedHashMap())

            // Sorted by date, then createdAt, then backup id, so each date's summary is rewritten
            // in creation order and ties give a fixed order.
            entries
                .sortedWith(compareBy({ it.date }, { it.createdAt }, { it.id }))
                .forEach { entry ->
                    val translatedDrinkId = resolveDrinkId(drinkIdMap, entry.drinkId)

                    entryDao.insert(
                        entry.copy(
                            id = 0L,
                            drinkId = translatedDrinkId,
                        )
                    )
                    val ethanol = entryDao.getEthanolForDate(entry.date)
                    val cached = entryDao.getDailySummary(entry.date)
                    val newUpdatedAt = if (cached == null || ethanol != cached.totalGrams) {
                        cached?.updatedAt ?: entry.updatedAt
                    } else {
                        entry.updatedAt
                    }
                    entryDao.saveDailySummary(entry.date, ethanol, newUpdatedAt)
                    imported++
                }
        }
        // This path never counts days, so daysImported is always 0.
        return RestoreResult(entriesImported = imported, daysImported = 0)
    }
}
