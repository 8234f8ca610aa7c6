/*
 * Wraps a downstream SuspendEffect in one of two modes that share a NullSafeHolder. Mode 0 drops
 * any value equal to the last value it forwarded. Mode 1 forwards every value and records in the
 * holder any exception the downstream throws.
 */
package unnamed

class DistinctCollector private constructor(
    private val mode: Int,
    private val downstream: SuspendEffect,
    private val holder: NullSafeHolder
) : SuspendEffect {

    constructor(flow: DistinctFlow, holder: NullSafeHolder, downstream: SuspendEffect) : this(0, downstream, holder)

    constructor(downstream: SuspendEffect, holder: NullSafeHolder) : this(1, downstream, holder)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = holder.value
                // NullSafe.NULL marks "nothing forwarded yet", so the first value always passes,
                // even a null. Equality is checked with ==.
                if (previous !== NullSafe.NULL && previous == value) return

                // The holder is updated before emitting, so a value that makes the downstream
                // throw still counts as the previous value.
                holder.value = value
                downstream.emit(value)
            }
            else -> try {
                downstream.emit(value)
            } catch (e: Throwable) {
                // Keep the failure for the owner before passing it on.
                holder.value = e
                throw e
            }
        }
    }
}
