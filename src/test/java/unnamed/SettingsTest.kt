/*
 * Reads settings from the application's own SettingsRepository. A fresh store yields the default
 * AppSettings, with its stats-from date taken from the repository's deferredValue. A full set
 * written through SettingsViewModel.saveSettings reads back equal.
 */
package unnamed

import de.landelio.potillus.PotillusApp
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun savedSettingsReadBackAndSaveRules() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as PotillusApp
        val repository = app.settingsLazy.value as SettingsRepository
        val defaults = AppSettings(statsFromDate = repository.deferredValue.value)
        assertEquals(defaults, repository.settingsFlow.first())

        val viewModel = SettingsViewModel(app.entriesLazy.value as Repository, app, repository)
        val saved = AppSettings(ThemeMode.DARK, 5, 30, 24.0, 120.0, 4, "2024-01-01", true, true, "de", 72.5, true)
        viewModel.saveSettings(saved)
        assertEquals(saved, repository.settingsFlow.first())

        // An empty language, a weight of 0 and a blank stats-from date leave the stored values.
        viewModel.saveSettings(saved.copy(language = "", weightKg = 0.0, statsFromDate = " ", dailyLimitGrams = 30.0))
        // Of the four changed fields only the daily limit is stored; the other three keep "de",
        // 72.5 and 2024-01-01.
        assertEquals(saved.copy(dailyLimitGrams = 30.0), repository.settingsFlow.first())
    }
}
