package unnamed

import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode

/**
 * MainActivity's settings collector: follows the lock setting, arms the lock on stop while it
 * is on, applies the language and theme, and leaves LOADING once the settings are read.
 */
class SettingsCollector(val activity: MainActivity, val container: PotillusApp) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (container.settingsLazy.value as SettingsRepository).settingsFlow.collect { settings ->
            activity.biometricEnabled = settings.biometricEnabled
            MainActivity.lockOnStop = settings.biometricEnabled
            applyLook(settings)
            activity.mutableState.compareAndSet(LockState.LOADING, LockState.UNLOCKED)
        }
    }
}

/** Applies the language (per-app locale) and the theme mode through AppCompat. */
fun applyLook(s: AppSettings) {
    if (s.language.isNotEmpty()) AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(s.language))
    AppCompatDelegate.setDefaultNightMode(when (s.themeMode) {
        ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    })
}
