package unnamed

import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's lock collector (kind 14): follows the lock setting, arms the lock on stop while it
 * is on, and leaves LOADING once the settings are read.
 */
class q(val activity: MainActivity, val container: PotillusApp, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (container.settingsLazy.value as SettingsRepository).settingsFlow.collect { settings ->
            activity.biometricEnabled = settings.biometricEnabled
            MainActivity.lockOnStop = settings.biometricEnabled
            activity.mutableState.compareAndSet(LockState.LOADING, LockState.UNLOCKED)
        }
    }
}
