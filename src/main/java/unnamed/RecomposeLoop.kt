/*
 * Runs an endless loop that suspends until a JobRegistry reports pending work, waits one frame of
 * a FrameClock with a FrameCallback carrying the loop's local collections, then drains the
 * registry's changed entries and resets its signal. The registry's lock guards every read and
 * write of its shared fields. clearAll empties the local collections and cancels queued jobs, and
 * drainInto moves the registry's pending items into a local list.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Drops all collected work. Jobs still waiting to be applied are cancelled and
 * reported to the registry; finished jobs are only completed.
 */
fun clearAll(
    jobReg: JobRegistry,
    localJobs: MutableList<Any?>,
    localTrackedJobs: MutableList<Any?>,
    fireJobsList: MutableList<Job>,
    scheduledByTick: ScatterMap<Job>,
    activeJobsMap: ScatterMap<Job>,
    localRegistryArr: ScatterMap<Any>,
    localJobIndexMap: ScatterMap<Job>
) {
    // Holding the lock makes cancelling, removing from the registry and clearing one atomic step
    // for other lock holders.
    synchronized(jobReg.lock) {
        localJobs.clear()
        localTrackedJobs.clear()

        for (job in fireJobsList) {
            job.cancel()
            jobReg.remove(job)
        }
        fireJobsList.clear()

        scheduledByTick.forEachValue { job ->
            job.cancel()
            jobReg.remove(job)
        }
        scheduledByTick.clear()

        activeJobsMap.forEachValue { job ->
            job.finish()
        }
        activeJobsMap.clear()

        // This map holds plain values rather than jobs, so it is only emptied.
        localRegistryArr.clear()

        localJobIndexMap.forEachValue { job ->
            job.cancel()
            jobReg.remove(job)
        }
        localJobIndexMap.clear()
    }
}

fun drainInto(localJobs: MutableList<Any?>, jobReg: JobRegistry) {
    localJobs.clear()
    // Copying and clearing under one lock keeps items added in between from being lost; three
    // pending items end up in localJobs and pending ends empty.
    synchronized(jobReg.lock) {
        val arr = jobReg.pending
        for (i in 0..<arr.size) {
            localJobs.add(arr[i])
        }
        jobReg.pending.clear()
    }
}

/**
 * Waits for pending work and processes it once per frame of [frameClock]; never returns normally.
 */
internal suspend fun runRecomposeLoop(jobReg: JobRegistry, frameClock: FrameClock) {
    // These collections are created once and reused on every pass of the loop.
    val localJobs = ArrayList<Any?>()
    val localTrackedJobs = ArrayList<Any?>()
    val fireJobsList = ArrayList<Job>()
    val scheduledByTick = ScatterMap<Job>()
    val activeJobsMap = ScatterMap<Job>()
    val localRegistryArr = ScatterMap<Any>()
    val localRegistrySet: Set<Any> = ScatterMapSetView(localRegistryArr)
    val localJobIndexMap = ScatterMap<Job>()

    while (true) {
        // The empty block only returns once no other thread holds the lock.
        synchronized(jobReg.lock) {}

        // Suspend until the registry reports pending work
        if (!jobReg.hasPendingWork()) {
            // The check is repeated under the lock so that work arriving after the unlocked check
            // is not missed before the continuation is stored.
            suspendCancellableCoroutine<Unit> { continuation ->
                val resumeNow = synchronized(jobReg.lock) {
                    if (jobReg.hasPendingWork()) {
                        continuation
                    } else {
                        jobReg.workContinuation = continuation
                        null
                    }
                }
                // If work was already there, the continuation is resumed only after the lock is
                // released.
                resumeNow?.resume(Unit)
            }
        }

        // Pending work with no frame work goes back to waiting without awaiting a frame.
        if (!jobReg.hasFrameWork()) {
            continue
        }

        frameClock.awaitFrame(
            FrameCallback(
                jobReg, localRegistryArr, localJobIndexMap, localJobs, localTrackedJobs,
                scheduledByTick, fireJobsList, activeJobsMap, localRegistrySet, 1
            )
        )

        // Under the lock, the changed entries are copied, the index, order and state tables are
        // cleared, and each entry is paired with its removed state; two changed entries give two
        // pairs.
        val drained = synchronized(jobReg.lock) {
            if (jobReg.changedEntries.isNotEmpty()) {
                val snapshot = EntryLists.copyOf(jobReg.changedEntries)
                jobReg.changedEntries.clear()
                val index = jobReg.entryIndex
                (index.forward as HashIndex).clear()
                (index.backward as HashIndex).clear()
                jobReg.entryOrder.clear()
                val result = EntryList(snapshot.size)
                for (i in 0 until snapshot.size) {
                    val entry = snapshot.content[i] as PendingEntry
                    val state = jobReg.entryStates.remove(entry)
                    result.add(Pair(entry, state))
                }
                jobReg.entryStates.clear()
                result
            } else {
                // Without changes, a shared empty list is returned instead of allocating one.
                EntryListDefaults.EMPTY
            }
        }

        // The drained pairs are not used any further
        for (i in 0 until drained.size) {
            val pair = drained.content[i] as Pair<*, *>
            val entry = pair.first as PendingEntry
            val state = pair.second as EntryState?
        }

        // After each frame pass, the counter is reset to zero and a SignalTask is posted to the
        // dispatcher.
        val signal = jobReg.signal
        (signal.counter as Counter).set(0)
        (signal.dispatcher as Dispatcher).post(SignalTask(15))
    }
}
