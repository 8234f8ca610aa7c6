package unnamed

import android.content.Context
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode

class SettingsViewModel(val repository: Repository, val context: Context, val settingsStore: SettingsRepository, val scope: ScopeHolder, val preferenceMapper: PreferenceMapper, val dataStoreHolder: DataStoreHolder) : a13() {
    val dailyLimitState: lj2 = z90.p(null)
    val weeklyLimitState: lj2 = z90.p(null)

    /**
     * Combines the stored preferences with both limit states. The initial value is SettingsUiState
     * holding default AppSettings and null limits.
     */
    val settingsFlow: s22 = fv.R(
        oh(7, arrayOf<cp0>(settingsStore.preferencesFlow, dailyLimitState, weeklyLimitState), SettingsCombineLambda(4, null)),
        d62.o(this),
        gj2(5000L, Long.MAX_VALUE),
        SettingsUiState(AppSettings(), null, null)
    )

    /**
     * Each field is written by its own edit. A failure partway through leaves the earlier fields
     * saved.
     */
    suspend fun saveSettings(settings: AppSettings) {
        val themeMode: ThemeMode = settings.themeMode
        settingsStore.edit(ValueSettingEdit(4, themeMode))
        settingsStore.edit(DayChangeSettingEdit(settings.dayChangeHour, settings.dayChangeMinute))
        settingsStore.edit(DoubleSettingEdit(settings.dailyLimitGrams, 1))
        settingsStore.edit(DoubleSettingEdit(settings.weeklyLimitGrams, 2))
        settingsStore.edit(IntSettingEdit(settings.maxDrinkDaysPerWeek, 0))
        settingsStore.edit(BooleanSettingEdit(2, settings.biometricEnabled))
        settingsStore.edit(BooleanSettingEdit(1, settings.allowScreenshots))
        settingsStore.edit(BooleanSettingEdit(0, settings.alternativeStatusSymbols))
        // An empty language and a weight of zero or less are not written, so the stored values
        // stay as they were.
        if (settings.language.isNotEmpty()) settingsStore.edit(StringSettingEdit(settings.language, 0))
        if (settings.weightKg > 0.0) settingsStore.edit(DoubleSettingEdit(settings.weightKg, 0))
        // When ik2.J holds for statsFromDate, the date is not stored. This is the last step, so
        // the return skips only this write.
        if (ik2.J(settings.statsFromDate)) return
        settingsStore.edit(StringSettingEdit(settings.statsFromDate, 1))
    }
}
