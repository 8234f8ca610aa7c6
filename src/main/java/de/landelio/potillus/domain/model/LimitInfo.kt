/*
 * Daily and weekly gram limits; drink-day cap defaults from AppSettings.
 */
package de.landelio.potillus.domain.model

data class LimitInfo(
    val limitGrams: Double,
    val weeklyLimitGrams: Double,
    val maxDrinkDaysPerWeek: Int = AppSettings().maxDrinkDaysPerWeek,
)
