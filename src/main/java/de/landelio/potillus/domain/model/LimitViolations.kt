package de.landelio.potillus.domain.model

/**
 * Number of days within a time window where the respective limit was exceeded.
 *
 * @property daysOverDailyLimit  Days where consumption exceeded the daily alcohol limit.
 * @property daysOverWeeklyLimit Days that belong to any week where the weekly limit was exceeded.
 * @property daysOverDrinkDayLimit Days that belong to any week where more than
 *   [AppSettings.maxDrinkDaysPerWeek] distinct days had alcohol.
 */
data class LimitViolations(
    val daysOverDailyLimit: Int,
    val daysOverWeeklyLimit: Int,
    val daysOverDrinkDayLimit: Int,
)
