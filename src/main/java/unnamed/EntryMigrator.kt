package unnamed

import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkDefinition

/**
 * Imports backup entries: maps their drink ids onto the drinks in the database,
 * skips entries that already exist and inserts the rest.
 *
 * @property daos [DrinkBackupImporter] instance used for data access.
 * @property duplicateCounter Receives the count of skipped duplicate entries.
 * @property insertedCounter Receives the count of newly inserted entries.
 */
class EntryMigrator(
    private val daos: DrinkBackupImporter,
    private val unresolvedEntries: List<*>,
    private val entries: List<ConsumptionEntry>,
    private val duplicateCounter: IntCell,
    private val insertedCounter: IntCell,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // With duplicate drink names, associate keeps the id of the last one.
        val drinkIdsByName: Map<String, Long> =
            daos.drinkDao.getAllOnce().associate { it.name to it.id }

        val importedDrinkIdsBySerializationId: Map<Long, Long> =
            daos.importDrinks(unresolvedEntries as List<DrinkDefinition>, drinkIdsByName)

        for (entry in entries) {
            // An id of 0L lets the insert assign a fresh id. drinkId is remapped from the backup's
            // id to the database drink.
            val restoredEntry: ConsumptionEntry = entry.copy(
                id = 0L,
                drinkId = daos.resolveDrinkId(importedDrinkIdsBySerializationId, entry.drinkId),
            )
            // An existing entry with the same timestamp and drink counts as a duplicate and is not
            // inserted.
            if (daos.entryDao.countByTimestampAndDrink(restoredEntry.timestampMillis, restoredEntry.drinkId) > 0) {
                duplicateCounter.value++
            } else {
                daos.entryDao.insertOrReplace(restoredEntry.toEntity())
                insertedCounter.value++
            }
        }
    }
}
