/*
 * Builds an AppSettings from a preferences snapshot, reading each stored key and falling back to
 * the value a plain AppSettings() carries when the key is absent. The stats-from date falls back
 * to the repository's deferredValue instead, so toSettings needs the SettingsRepository as its
 * source argument. The theme is stored as an enum constant's name and parsed with a guarded
 * valueOf.
 */
package unnamed

import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode

/**
 * Stored preferences to AppSettings.
 */
object SettingsMapping {
    fun toSettings(value: Any?, source: Any?): AppSettings {
                val prefs = value as PreferencesSnapshot
                val defaultStatsFromDate = (source as SettingsRepository).deferredValue.value
                val appSettings = AppSettings()
                // Any stored name that is not a ThemeMode constant, including an absent key, makes
                // valueOf throw; runCatching turns that into the default theme, so a stored "DARK"
                // gives ThemeMode.DARK and a misspelled one gives appSettings.themeMode.
                val themeMode = runCatching {
                    ThemeMode.valueOf(prefs.get(SettingsRepository.themeMode) ?: "")
                }.getOrDefault(appSettings.themeMode)
                val dayChangeHour = prefs.get(SettingsRepository.dayChangeHour) ?: appSettings.dayChangeHour
                val dayChangeMinute = prefs.get(SettingsRepository.dayChangeMinute) ?: appSettings.dayChangeMinute
                val dailyLimitGrams = prefs.get(SettingsRepository.customLimitGrams) ?: appSettings.dailyLimitGrams
                val weeklyLimitGrams = prefs.get(SettingsRepository.weeklyLimitGrams) ?: appSettings.weeklyLimitGrams
                val maxDrinkDays = prefs.get(SettingsRepository.customMaxDrinkDays) ?: appSettings.maxDrinkDaysPerWeek
                val biometricEnabled = prefs.get(SettingsRepository.biometricLock) ?: appSettings.biometricEnabled
                val allowScreenshots = prefs.get(SettingsRepository.allowScreenshots) ?: appSettings.allowScreenshots
                val altStatusSymbols =
                    prefs.get(SettingsRepository.altStatusSymbols) ?: appSettings.alternativeStatusSymbols
                val language = prefs.get(SettingsRepository.language) ?: appSettings.language
                val weightKg = prefs.get(SettingsRepository.weightKg) ?: appSettings.weightKg
                // Unlike every other field, this fallback is read from the repository at the
                // moment the mapping runs, not taken from AppSettings().
                val statsFromDate = prefs.get(SettingsRepository.statsFromDate) ?: defaultStatsFromDate
                // Arguments are positional, so their order must match the AppSettings constructor:
                // statsFromDate goes between maxDrinkDays and biometricEnabled, not where it was
                // read.
                return AppSettings(
                    themeMode, dayChangeHour, dayChangeMinute, dailyLimitGrams, weeklyLimitGrams, maxDrinkDays,
                    statsFromDate, biometricEnabled, allowScreenshots, language, weightKg, altStatusSymbols,
                )
    }
}
