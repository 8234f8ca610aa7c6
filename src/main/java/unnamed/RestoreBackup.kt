/*
 * Replaces all stored drinks and entries with backup contents. Entries are re-inserted one at a
 * time with their drink ids remapped, and each insert is counted in totals.
 */
package unnamed

import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkDefinition

class RestoreBackup(
    private val importer: DrinkBackupImporter,
    private val definitions: List<DrinkDefinition>,
    private val consumptionEntries: List<ConsumptionEntry>,
    private val totals: Counter
) {
    suspend fun run() {
        // Entries are cleared before drinks, and both are cleared before any import begins.
        importer.entryDao.deleteAll()
        importer.drinkDao.deleteAllDrinks()
        // The name-to-id map comes from whatever getAllOnce returns after the deletion above.
        val oldIdMap = importer.importDrinks(definitions, importer.drinkDao.getAllOnce().associate { it.name to it.id })
        consumptionEntries.forEach { entry ->
            importer.entryDao.insertOrReplace(entry.copy(id = 0, drinkId = importer.resolveDrinkId(oldIdMap, entry.drinkId)).toEntity())
            // Counts only inserts that completed.
            totals.value++
        }
    }
}
