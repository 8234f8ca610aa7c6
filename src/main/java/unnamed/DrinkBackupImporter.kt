package unnamed

import de.landelio.potillus.data.db.AppDatabase
import de.landelio.potillus.data.db.dao.DrinkDao
import de.landelio.potillus.data.db.dao.EntryDao
import de.landelio.potillus.domain.model.DrinkDefinition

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
    suspend fun importDrinks(
        drinks: List<DrinkDefinition>,
        existingIds: Map<String, Long>,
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
    fun resolveDrinkId(drinkIdMap: Map<Long, Long>, backupDrinkId: Long): Long =
        drinkIdMap[backupDrinkId]
            ?: error("backup entry references drinkId $backupDrinkId, which is not in the backup's drinks list")
}
