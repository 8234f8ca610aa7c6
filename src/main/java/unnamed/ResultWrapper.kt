package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads from [store]. Mode 0 reads the current state and turns a failure, but not a cancellation,
 * into a [ReadFailure]; any other mode reads the stored data. When [requireLock] is set, the
 * version comes from the store's coordinator instead of [cachedVersion].
 */
class ResultWrapper(
    private val store: PreferenceStore,
    private val cachedVersion: Int,
    private val mode: Int
) {
    suspend fun run(requireLock: Boolean): Any = when (mode) {
        0 -> {
            val state: StoreState = try {
                store.readState(requireLock)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The version is read only after the failure, so the ReadFailure carries the
                // version current at that moment.
                val version = if (requireLock) store.coordinator().version() else cachedVersion
                ReadFailure(e, version)
            }
            StateResult(state, requireLock)
        }
        else -> {
            val data = store.readData()
            val version = if (requireLock) store.coordinator().version() else cachedVersion
            // Null data gets hash 0 and is still wrapped.
            StoreData(data?.hashCode() ?: 0, version, data)
        }
    }
}
