/*
 * Runs one of two suspendable store operations as a state machine, chosen by kind. Kind 0 reads
 * the stored data into an ObjectCell and then the current version into an IntCell. If a read
 * throws ReadFailure, it writes the data held so far and keeps the version that write returns.
 * Kind 1 reads a snapshot, runs a Transform on it under a RunContext, and writes the result back
 * only when it differs from the snapshot's value. Before each suspending call the code sets label
 * and captured, so a later invokeSuspend resumes at the matching step.
 */
package unnamed

import java.io.Serializable

/**
 * Suspend block on a [StoreEngine]; [kind] selects the body, [first] and [second] hold its inputs
 * and [captured] its saved state.
 */
class StoreUpdateLambda : SuspendLambda, Invocable1 {
    /**
     * Resume point: 0 on the first run, then the step whose suspending call was last started. Both
     * kinds use 1 to 3, and any other value ends in an illegal-state failure.
     */
    var label: Int = 0
    /**
     * Holds the cell or snapshot that the next step needs after a suspension. In kind 1, step 3
     * also uses it to keep the value being written, which becomes the return value.
     */
    var captured: Any? = null
    /**
     * 0 selects the read-data-and-version body and 1 the read-transform-write body; which one
     * depends on the constructor used.
     */
    val kind: Int
    val first: Any?
    val store: StoreEngine
    val second: Serializable?

    constructor(
        dataCell: ObjectCell,
        store: StoreEngine,
        versionCell: IntCell,
        completion: Completion?,
    ) : super(1, completion) {
        kind = 0
        first = dataCell
        this.store = store
        second = versionCell
    }

    constructor(
        store: StoreEngine,
        context: RunContext,
        transform: Transform,
        completion: Completion?,
    ) : super(1, completion) {
        kind = 1
        this.store = store
        first = context
        second = transform
    }

    /**
     * Never resumes this instance. It copies the inputs into a new one whose label is 0 and runs
     * it, so each call gets its own state.
     */
    override fun invoke(completion: Any?): Any? {
        val done = VoidResult.INSTANCE
        val continuation = completion as Completion?
        return when (kind) {
            0 -> StoreUpdateLambda(first as ObjectCell, store, second as IntCell, continuation).invokeSuspend(done)
            else -> StoreUpdateLambda(store, first as RunContext, second as Transform, continuation).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = VoidResult.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val step = label
        when (kind) {
            0 -> {
                var versionCell = second as IntCell
                val dataCell = first as ObjectCell
                var outcome = result
                when (step) {
                    // Steps 0 to 2 share one try block. A ReadFailure from reading data or
                    // version, including one rethrown by throwOnFailure on resume, therefore leads
                    // to the write fallback.
                    0, 1, 2 -> {
                        if (step == 0) ResultChecks.throwOnFailure(outcome)
                        try {
                            val versionTarget: IntCell
                            if (step == 2) {
                                versionTarget = captured as IntCell
                                ResultChecks.throwOnFailure(outcome)
                            } else {
                                val dataTarget: ObjectCell
                                if (step == 1) {
                                    dataTarget = captured as ObjectCell
                                    ResultChecks.throwOnFailure(outcome)
                                } else {
                                    captured = dataCell
                                    label = 1
                                    outcome = store.readData(this)
                                    if (outcome === suspended) return suspended
                                    dataTarget = dataCell
                                }
                                dataTarget.element = outcome
                                val versions = store.versionSource()
                                captured = versionCell
                                label = 2
                                outcome = versions.currentVersion()
                                if (outcome === suspended) return suspended
                                versionTarget = versionCell
                            }
                            versionTarget.element = (outcome as Number).toInt()
                            return done
                        } catch (failure: ReadFailure) {
                            // Reading failed: write the data held so far and keep the resulting version.
                            captured = versionCell
                            label = 3
                            // The number this write returns becomes the version. It is assigned at
                            // the common tail below, reached either at once or after resuming at
                            // step 3.
                            outcome = store.writeData(dataCell.element, true, this)
                            if (outcome === suspended) return suspended
                        }
                    }
                    3 -> {
                        versionCell = captured as IntCell
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                versionCell.element = (outcome as Number).toInt()
                return done
            }
            else -> {
                var outcome = result
                val snapshot: DataSnapshot
                when (step) {
                    0, 1 -> {
                        ResultChecks.throwOnFailure(outcome)
                        if (step == 0) {
                            label = 1
                            outcome = StoreEngine.readSnapshot(store, true, this)
                            if (outcome === suspended) return suspended
                        }
                        snapshot = outcome as DataSnapshot
                        val context = first as RunContext
                        val transformStep = TransformStep(second as Transform, snapshot, null, 17)
                        captured = snapshot
                        label = 2
                        // Runs the transform on the snapshot inside the given context; its result
                        // is the candidate new data.
                        outcome = ContextCalls.runWith(context, transformStep, this)
                        if (outcome === suspended) return suspended
                    }
                    2 -> {
                        snapshot = captured as DataSnapshot
                        ResultChecks.throwOnFailure(outcome)
                    }
                    3 -> {
                        val updated = captured
                        ResultChecks.throwOnFailure(outcome)
                        // After the write resumes, the value kept in captured is returned,
                        // matching the immediate return after a write that does not suspend.
                        return updated
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The stored hash detects changes made to the snapshot's data in place.
                val stored = snapshot.value
                // A null stored value counts as hash 0, so a snapshot holding null passes only
                // when storedHash is 0. Any other mismatch means the value was changed in place
                // after the snapshot was taken.
                if ((stored?.hashCode() ?: 0) == snapshot.storedHash) {
                    // Equal results skip the write, so a transform that returns the same data
                    // leaves the store untouched.
                    if (!Equality.areEqual(snapshot.value, outcome)) {
                        captured = outcome
                        label = 3
                        if (store.writeData(outcome, true, this) === suspended) return suspended
                    }
                    return outcome
                }
                Failures.illegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
        }
    }
}
