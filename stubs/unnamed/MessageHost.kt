// Stand-in for Jetpack Compose (see the class comment).
package unnamed

import kotlinx.coroutines.delay

/** Stand-in for Jetpack Compose: SnackbarHostState; a message shows for four seconds. */
class MessageHost {
    val current = SnapshotState(null)

    suspend fun show(message: String) {
        current.value = message
        delay(4000)
        current.value = null
    }
}
