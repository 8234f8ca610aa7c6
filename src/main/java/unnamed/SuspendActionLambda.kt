/*
 * Runs one of five suspendable bodies selected by kind, each a state machine whose label records
 * where to resume. Kind 0 waits on a Gate, then emits a start event and a matching end event. Kind
 * 1 classifies text, and kind 2 animates from zero to a distance. Kind 3 finishes an owner's
 * pending step before performing an action, and kind 4 replaces a held start event, reporting the
 * old one as cancelled. invoke goes through create, which copies the inputs into a new instance,
 * for kinds 1 and 2 storing the invoke argument in captured, and then starts it at step 0.
 */
package unnamed

import android.view.textclassifier.TextClassifier

/**
 * Suspend block shared by several callers; [kind] selects the body, [first], [second],
 * [longValue] and [captured] hold its inputs and saved state.
 */
class SuspendActionLambda : SuspendLambda, Invocable2 {
    /**
     * Resume point: 0 on the first run. Any value a kind does not handle ends in an illegal-state
     * failure.
     */
    var label: Int = 0
    val kind: Int
    val first: Any?
    val second: Any?
    val longValue: Long
    /**
     * For kind 3 this is the TaskOwner input, set by the constructor and copied by create. For
     * kinds 1 and 2 it is the invoke argument, and elsewhere it carries the event or holder needed
     * after a suspension.
     */
    var captured: Any? = null

    /**
     * Kind 3 keeps the owner in captured because this constructor has no other field for it.
     */
    constructor(
        owner: TaskOwner,
        longValue: Long,
        runner: ActionRunner,
        action: Action,
        completion: Completion?,
    ) : super(2, completion) {
        kind = 3
        captured = owner
        this.longValue = longValue
        first = runner
        second = action
    }

    /**
     * Kind 1 constructor; the classifier arrives later, through create, as the invoke argument.
     */
    constructor(
        longValue: Long,
        completion: Completion?,
        analyzer: TextAnalyzer,
        text: CharSequence,
    ) : super(2, completion) {
        kind = 1
        first = analyzer
        second = text
        this.longValue = longValue
    }

    /**
     * General constructor that create uses for kinds 0, 2 and 4, with the kind passed in
     * explicitly.
     */
    constructor(
        first: Any?,
        longValue: Long,
        second: Any?,
        completion: Completion?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.longValue = longValue
        this.second = second
    }

    /**
     * The input is cast per kind, but create keeps it only for kinds 1 and 2; kinds 0, 3 and 4
     * ignore it.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        val done = VoidResult.INSTANCE
        return when (kind) {
            0 -> (create(completion as Completion?, input as TaskScope?) as SuspendActionLambda).invokeSuspend(done)
            1 -> (create(completion as Completion?, input as TextClassifier?) as SuspendActionLambda).invokeSuspend(done)
            2 -> (create(completion as Completion?, input as MotionScope?) as SuspendActionLambda).invokeSuspend(done)
            3 -> (create(completion as Completion?, input as TaskScope?) as SuspendActionLambda).invokeSuspend(done)
            else -> (create(completion as Completion?, input as TaskScope?) as SuspendActionLambda).invokeSuspend(done)
        }
    }

    override fun create(completion: Completion?, value: Any?): Completion {
        return when (kind) {
            0 -> SuspendActionLambda(first as Gate?, longValue, second as EventSink?, completion, 0)
            1 -> {
                val copy = SuspendActionLambda(longValue, completion, first as TextAnalyzer, second as CharSequence)
                copy.captured = value
                copy
            }
            2 -> {
                val copy = SuspendActionLambda(first as DistanceSource?, longValue, second as FloatCell?, completion, 2)
                copy.captured = value
                copy
            }
            3 -> SuspendActionLambda(
                captured as TaskOwner,
                longValue,
                first as ActionRunner,
                second as Action,
                completion,
            )
            else -> SuspendActionLambda(first as ValueHolder?, longValue, second as EventSink?, completion, 4)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = VoidResult.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val step = label
        when (kind) {
            0 -> {
                val sink = second as EventSink
                val release: EndEvent?
                when (step) {
                    0, 1 -> {
                        ResultChecks.throwOnFailure(result)
                        if (step == 0) {
                            val gate = first as Gate
                            label = 1
                            if (gate.await(this) === suspended) return suspended
                        }
                        // The end event is built from the same start event and saved in captured,
                        // so the second emit can still use it if the first one suspends.
                        val press = StartEvent(longValue)
                        release = EndEvent(press)
                        captured = release
                        label = 2
                        if (sink.emit(press, this) === suspended) return suspended
                    }
                    2 -> {
                        release = captured as EndEvent?
                        ResultChecks.throwOnFailure(result)
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleared before the last emit because no later step reads it; step 3 only checks
                // the result.
                captured = null
                label = 3
                return if (sink.emit(release, this) === suspended) suspended else done
            }
            1 -> {
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val classifier = captured as TextClassifier
                        val analyzer = first as TextAnalyzer
                        val text = second as CharSequence
                        label = 1
                        // The classify result is not kept, and the body returns done whether the
                        // call finished at once or resumed at step 1.
                        if (TextAnalyzer.classify(analyzer, text, longValue, classifier, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            2 -> {
                val source = first as DistanceSource
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = captured as MotionScope
                        // The animation runs from 0 to the distance reported for longValue.
                        // StepCallback receives the cell, source and scope.
                        val distance = source.distanceFor(longValue)
                        val cell = second as FloatCell
                        val callback = StepCallback(cell, source, scope, 9)
                        label = 1
                        if (Animations.animateValue(0.0f, distance, null, callback, this, 12) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            3 -> {
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A null pendingStep skips straight to perform. Otherwise the pending step
                        // runs first, and step 1 resumes here if it suspends.
                        val pending = (captured as TaskOwner).pendingStep
                        if (pending != null) {
                            label = 1
                            if (PendingStep(pending.source, this, 0).invokeSuspend(done) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val runner = first as ActionRunner
                val action = second as Action
                // Label 2 is set first, so a resumed perform only checks its result and returns
                // done.
                label = 2
                return if (runner.perform(action, this) === suspended) suspended else done
            }
            else -> {
                val sink = second as EventSink?
                val holder = first as ValueHolder
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The holder keeps at most one StartEvent; a non-null one is an earlier
                        // press that is about to be replaced.
                        val previous = holder.value as StartEvent?
                        if (previous != null) {
                            // An earlier start is replaced: report it as cancelled first.
                            val cancel = CancelEvent(previous)
                            // With no sink the cancel is not reported, but the old event is still
                            // cleared.
                            if (sink != null) {
                                captured = holder
                                label = 1
                                if (sink.emit(cancel, this) === suspended) return suspended
                            }
                            holder.value = null
                        }
                    }
                    1 -> {
                        // Step 1 resumes after the cancel emit and clears the holder that was
                        // saved across the suspension.
                        val savedHolder = captured as ValueHolder
                        ResultChecks.throwOnFailure(result)
                        savedHolder.value = null
                    }
                    2 -> {
                        val press = captured as StartEvent?
                        ResultChecks.throwOnFailure(result)
                        holder.value = press
                        return done
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val press = StartEvent(longValue)
                // When a sink exists, the holder is set only after the emit completes, either here
                // or at step 2. With a null sink it is set directly.
                if (sink != null) {
                    captured = press
                    label = 2
                    if (sink.emit(press, this) === suspended) return suspended
                }
                holder.value = press
                return done
            }
        }
    }
}
