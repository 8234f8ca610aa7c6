package unnamed

import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** MainActivity's screenshot-setting collector. */
class ne1(val activity: MainActivity, val container: PotillusApp, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
