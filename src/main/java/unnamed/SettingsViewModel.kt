/*
 * Exposes stored settings plus two nullable limit values as one StateFlow, and writes a full
 * AppSettings back one setting at a time. settingsFlow combines settingsRepository.settingsFlow
 * with dailyLimitState and weeklyLimitState into a SettingsUiState. It starts from default
 * AppSettings with both limits null. saveSettings issues one settingsRepository.edit per setting,
 * in a fixed order.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode

class SettingsViewModel(val repository: Repository, val context: Context, val settingsRepository: SettingsRepository) : ViewModel() {
    val dailyLimitState: MutableStateFlow<Double?> = MutableStateFlow(null)
    val weeklyLimitState: MutableStateFlow<Double?> = MutableStateFlow(null)
    @JvmField val messages: MutableStateFlow<ScreenMessage?> = MutableStateFlow(null)
    @JvmField val pendingShare: MutableStateFlow<ShareRequest?> = MutableStateFlow(null)

    /**
     * WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream combine running for 5 seconds after
     * the last subscriber leaves and never expires the cached value.
     */
    val settingsFlow: StateFlow<SettingsUiState> = combine(
        settingsRepository.settingsFlow, dailyLimitState, weeklyLimitState, ::SettingsUiState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        SettingsUiState(AppSettings(), null, null)
    )

    suspend fun saveSettings(settings: AppSettings) {
        val themeMode: ThemeMode = settings.themeMode
        settingsRepository.edit(ThemeModeSettingEdit(themeMode))
        settingsRepository.edit(DayChangeSettingEdit(settings.dayChangeHour, settings.dayChangeMinute))
        // The second argument picks which double is written: 1 here, 2 for the weekly limit, 0 for
        // weight. BooleanSettingEdit's first argument and StringSettingEdit's second follow the
        // same pattern.
        settingsRepository.edit(DoubleSettingEdit(settings.dailyLimitGrams, 1))
        settingsRepository.edit(DoubleSettingEdit(settings.weeklyLimitGrams, 2))
        settingsRepository.edit(IntSettingEdit(settings.maxDrinkDaysPerWeek))
        settingsRepository.edit(BooleanSettingEdit(2, settings.biometricEnabled))
        settingsRepository.edit(BooleanSettingEdit(1, settings.allowScreenshots))
        settingsRepository.edit(BooleanSettingEdit(0, settings.alternativeStatusSymbols))
        // An empty language skips the write instead of storing an empty string.
        if (settings.language.isNotEmpty()) settingsRepository.edit(StringSettingEdit(settings.language, 0))
        // A weight of zero or below is not written, and neither is NaN, since NaN > 0.0 is false.
        if (settings.weightKg > 0.0) settingsRepository.edit(DoubleSettingEdit(settings.weightKg, 0))
        // When statsFromDate is blank, the date is not stored. This is the last step, so
        // the return skips only this write.
        if (settings.statsFromDate.isBlank()) return
        settingsRepository.edit(StringSettingEdit(settings.statsFromDate, 1))
    }
}
