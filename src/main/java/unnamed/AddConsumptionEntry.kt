/*
 * Computes the grams of alcohol in one drink and stores it as a new consumption entry. It reads
 * one settings snapshot to get the day-change hour and minute, and uses them with the timestamp to
 * get the entry's logical date string.
 */
package unnamed

import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkDefinition
import kotlinx.coroutines.flow.first

class AddConsumptionEntry(
    private val repositories: MonthlyInput,
    private val drink: DrinkDefinition,
    private val amount: Int,
    private val timestamp: Long,
    private val note: String
) {
    suspend fun run() {
        // first() suspends until the settings flow emits once, then stops collecting, so the entry
        // is built from the settings of that moment.
        val settings = repositories.settingsRepository.settingsFlow.first()
        val repository = repositories.entryRepository
        val dateString = DateUtils.formatDayWithCutoff(DateUtils.INSTANCE, timestamp, settings.dayChangeHour, settings.dayChangeMinute)
        // Ethanol density is 0.789 g/ml; the result is rounded to one decimal place.
        val rawAlcohol = (drink.alcoholPercent / 100.0) * amount * 0.789
        // Worked example: 330 ml at 5% gives 0.05 * 330 * 0.789 = 13.0185; times 10 is 130.185,
        // which rounds to 130, giving 13.0 g.
        val alcoholGrams = (Math.round(rawAlcohol * 10.0) / 10.0)
        val entry = ConsumptionEntry(
            drinkId = drink.id,
            drinkName = drink.name,
            volumeMl = amount,
            alcoholPercent = drink.alcoholPercent,
            gramsAlcohol = alcoholGrams,
            timestampMillis = timestamp,
            logicalDate = dateString,
            note = note
        )
        repository.entryDao.insert(entry.toEntity())
    }
}
