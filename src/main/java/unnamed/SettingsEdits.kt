/*
 * Each edit is a function over MutablePreferences that writes one or two SettingsRepository keys,
 * and several pick their key by an integer kind. SettingsUiState pairs the loaded settings with
 * nullable daily and weekly limits that, when set, take precedence in the settings screen's
 * fields.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode

data class SettingsUiState(val settings: AppSettings, val dailyLimitGrams: Double?, val weeklyLimitGrams: Double?)

/** Writes the theme mode. */
class ThemeModeSettingEdit(val value: ThemeMode) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.themeMode] = value.name
    }
}

/**
 * Writes hour and minute together in one invocation and checks neither range, so the values are
 * stored exactly as given.
 */
class DayChangeSettingEdit(val hour: Int, val minute: Int) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.dayChangeHour] = hour
        preferences[SettingsRepository.dayChangeMinute] = minute
    }
}

/** Kind 0 writes the weight, 1 the daily limit, 2 the weekly limit. */
class DoubleSettingEdit(val value: Double, val kind: Int) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // Kinds other than 0 and 1, negatives included, all fall through to the weekly limit key.
        val key = when (kind) {
            0 -> SettingsRepository.weightKg
            1 -> SettingsRepository.customLimitGrams
            else -> SettingsRepository.weeklyLimitGrams
        }
        preferences[key] = value
    }
}

/** Writes the maximum number of drink days per week. */
class IntSettingEdit(val value: Int) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.customMaxDrinkDays] = value
    }
}

/** Kind 0 writes the alternative status symbols, 1 the screenshot permission, 2 the biometric lock. */
class BooleanSettingEdit(val kind: Int, val value: Boolean) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // Any kind besides 0 and 1 writes the biometric lock flag; kind 7, for example, behaves
        // like kind 2.
        val key = when (kind) {
            0 -> SettingsRepository.altStatusSymbols
            1 -> SettingsRepository.allowScreenshots
            else -> SettingsRepository.biometricLock
        }
        preferences[key] = value
    }
}

/** Kind 0 writes the language, 1 the stats-from date. */
class StringSettingEdit(val value: String, val kind: Int) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // Kind 0 writes the language. Every other kind writes the stats-from date string as given,
        // without parsing it.
        preferences[if (kind == 0) SettingsRepository.language else SettingsRepository.statsFromDate] = value
    }
}
