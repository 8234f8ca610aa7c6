package unnamed

import java.io.Serializable
import kotlinx.coroutines.withTimeout

/**
 * Runs one of two suspend blocks chosen by [mode]:
 * mode 0 hands [extra] to a [MutationTarget] under the priority in [argument];
 * any other mode runs the block in [argument] for at most 1500 ms and afterwards
 * dismisses [target], unless [extra] is [RevertibleInputLock.PreventUserInput].
 */
class InputLockedRunner(
    private val target: Any?,
    private val argument: Serializable,
    private val extra: Any?,
    private val mode: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (mode) {
        // Wrong argument types for mode 0 fail here with a ClassCastException.
        0 -> (target as MutationTarget).mutate(argument as MutationPriority, extra as suspend (Any?) -> Unit)
        else -> {
            val lock = extra as RevertibleInputLock
            val show = argument as suspend () -> Unit
            val state = target as DismissibleState
            // The finally block also runs when show() throws or exceeds the 1500 ms timeout, so
            // dismissal happens in every case.
            try {
                withTimeout(1500L) { show() }
            } finally {
                // With PreventUserInput the state stays as it is.
                if (lock != RevertibleInputLock.PreventUserInput) {
                    state.dismiss()
                }
            }
        }
    }
}
