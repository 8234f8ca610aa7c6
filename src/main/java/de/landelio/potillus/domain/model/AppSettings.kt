/*
 * User settings with their defaults; the backup import starts from a default instance and keeps
 * each default whose key the file's settings object lacks.
 */
package de.landelio.potillus.domain.model

data class AppSettings(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val dayChangeHour: Int = 4,
    val dayChangeMinute: Int = 0,
    val dailyLimitGrams: Double = 20.0,
    val weeklyLimitGrams: Double = 100.0,
    val maxDrinkDaysPerWeek: Int = 5,
    val statsFromDate: String = "",
    val biometricEnabled: Boolean = false,
    val allowScreenshots: Boolean = false,
    val language: String = "",
    val weightKg: Double = 0.0,
    val alternativeStatusSymbols: Boolean = false,
)
