/*
 * Immutable value pairing a Long timestamp with a Double alcohol amount, compared by value.
 */
package de.landelio.potillus.domain.model

data class AlcoholDose(
    val timestampMillis: Long,
    val gramsAlcohol: Double
)
