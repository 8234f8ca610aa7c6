/*
 * Converts entries and drinks between database entities and domain models, field by field in
 * constructor order, and daily summary rows into day summaries. A drink category is stored as the
 * enum constant's name; a stored name with no matching constant reads back as OTHER instead of
 * throwing.
 */
@file:JvmName("EntityMappers")

package unnamed

import de.landelio.potillus.data.db.entity.DailySummaryRaw
import de.landelio.potillus.data.db.entity.DrinkEntity
import de.landelio.potillus.data.db.entity.EntryEntity
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary
import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.DrinkDefinition

fun ConsumptionEntry.toEntity() =
    EntryEntity(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note)

fun EntryEntity.toDomain() =
    ConsumptionEntry(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note)

fun DrinkDefinition.toEntity() = DrinkEntity(id, name, volumeMl, alcoholPercent, isPreset, isFavorite, category.name)

fun DrinkEntity.toDomain() = DrinkDefinition(
    id, name, volumeMl, alcoholPercent, isPreset, isFavorite,
    runCatching { DrinkCategory.valueOf(category) }.getOrDefault(DrinkCategory.OTHER),
)

fun DailySummaryRaw.toDomain() = DaySummary(logicalDate, totalGrams)
