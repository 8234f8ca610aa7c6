/*
 * Keeps the activity window's FLAG_SECURE in step with the stored settings: each emitted settings
 * value clears the flag when screenshots are allowed and sets it otherwise.
 */
package unnamed

import android.view.WindowManager
import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import kotlinx.coroutines.CoroutineScope

/** MainActivity's screenshot collector: FLAG_SECURE stays only while screenshots are not allowed. */
class SecureFlagCollector(val activity: MainActivity, val container: PotillusApp) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends inside collect until the calling scope is cancelled, and every emission sets or
     * clears the flag again, even if the value has not changed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (container.settingsLazy.value as SettingsRepository).settingsFlow.collect { settings ->
            if (settings.allowScreenshots) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
