/*
 * One date paired with its total grams of alcohol.
 */
package de.landelio.potillus.domain.model

data class DaySummary(val date: String, val totalGrams: Double)
