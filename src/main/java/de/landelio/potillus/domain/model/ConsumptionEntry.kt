/*
 * Domain copy of an entry row; the backup parser fills note only when its key exists.
 */
package de.landelio.potillus.domain.model

data class ConsumptionEntry(
    val id: Long = 0,
    val drinkId: Long,
    val drinkName: String,
    val volumeMl: Int,
    val alcoholPercent: Double,
    val gramsAlcohol: Double,
    val timestampMillis: Long,
    val logicalDate: String,
    val note: String? = null,
)
