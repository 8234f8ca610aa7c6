package unnamed

import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** MainActivity's settings collector (kind 14). */
class q(val activity: MainActivity, val container: PotillusApp, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mutableState.compareAndSet(LockState.LOADING, LockState.UNLOCKED)
    }
}
