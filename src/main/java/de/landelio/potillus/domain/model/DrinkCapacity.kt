/*
 * Today's grams, the week's grams and drink days, each paired with its limit.
 */
package de.landelio.potillus.domain.model

data class DrinkCapacity(
    val todayGrams: Double,
    val dailyLimitGrams: Double,
    val weeklyTotalGrams: Double,
    val weeklyLimitGrams: Double,
    val drinkDaysThisWeek: Int,
    val maxDrinkDaysPerWeek: Int,
)
