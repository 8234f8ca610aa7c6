/*
 * Runs one of four coroutine bodies, chosen by the variant number fixed at construction: following
 * a channel and launching animations, running a block under a MutatorMutex, repeating a block
 * while a lifecycle sits at a target state, and waiting for tap gestures. invoke builds a fresh
 * instance through create, which copies the captured fields and binds the scope argument, then
 * starts that instance's invokeSuspend. invokeSuspend is a state machine: label records where
 * execution stopped, and receiver, saved, first and second keep local values across each
 * suspension so that a resumed call can rebuild them. Returning COROUTINE_SUSPENDED hands control
 * back, and the continuation later re-enters invokeSuspend with the result.
 */
package unnamed

import android.net.Uri

import de.landelio.potillus.domain.model.AppSettings

import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites; [variant] selects which body runs.
 * The mutable fields hold captured values and the state kept across suspension points.
 */
class SuspendTaskLambda : SuspendLambda, Lambda2 {
    /**
     * Holds the scope given to create in variant 0 and the gesture variant; in other bodies it is
     * a slot for a saved local such as the block, the MutatorMutex or the observer reference.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Resume point: 0 means the first run, another value names the suspension to continue from,
     * and any value a body does not expect ends in an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Bodies 0, 1 and 2 match their numbers in create and invokeSuspend; every other value falls
     * to the tap-gesture branches, and the gesture constructor sets 5.
     */
    @JvmField
    val variant: Int

    /**
     * Captured value in most variants; variant 1 first receives the scope here, then the Mutator.
     */
    @JvmField
    var second: Any? = null

    /**
     * Read-only captured values, so create must pass them into the new instance instead of writing
     * them later.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Pointer scope in the gesture variant; elsewhere the channel iterator, mutex or job reference
     * kept across a suspension.
     */
    @JvmField
    var saved: Any? = null

    /**
     * Gesture constructor: the pointer scope goes into saved because first to fourth carry the
     * four callbacks.
     */
    constructor(
        pointerScope: PointerInputScope,
        onDoubleTap: Lambda1,
        onLongPress: Lambda1,
        onPress: Lambda3,
        onTap: Lambda1,
        completion: Continuation
    ) : super(2, completion) {
        variant = 5
        saved = pointerScope
        first = onDoubleTap
        second = onLongPress
        third = onPress
        fourth = onTap
    }

    /**
     * Casts p1 to the scope and p2 to the continuation, builds a new instance so this one's label
     * and slots are never reused, and starts it with Unit as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation, p1 as CoroutineScope) as SuspendTaskLambda).invokeSuspend(KotlinUnit.INSTANCE)
    }

    /**
     * Each branch rebuilds the instance through the constructor that matches the variant, handing
     * the captured fields back in the same slots, then binds value where that body expects its
     * scope.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        val variant = this.variant
        val fourth = this.fourth
        val third = this.third
        when (variant) {
            0 -> {
                val lambda = SuspendTaskLambda(first as ReceiveChannel, second as Animatable, third as State, fourth as State, completion, 0)
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = SuspendTaskLambda(third as MutatorMutex, fourth as Lambda1, completion)
                // Here the scope goes into second, because receiver is later needed for the block
                // and the mutex.
                lambda.second = value
                return lambda
            }
            // The lifecycle body uses no scope argument, so value is dropped.
            2 -> return SuspendTaskLambda(first as LifecycleRegistry, second as LifecycleState, third as CoroutineScope, fourth as Lambda2, completion, 2)
            else -> {
                val lambda = SuspendTaskLambda(saved as PointerInputScope, first as Lambda1, second as Lambda1, third as Lambda3, fourth as Lambda1, completion)
                lambda.receiver = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val third = this.third
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val fourth = this.fourth
        when (variant) {
            0 -> {
                // Follows the channel and always animates towards the latest value received.
                val channel = first as ReceiveChannel
                // 0 starts the loop; 1 means the last hasNext call suspended and result now holds
                // its Boolean answer.
                val state = label
                val iterator: ChannelIterator
                val scope: CoroutineScope
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = saved as ChannelIterator
                    scope = receiver as CoroutineScope
                    ResultUtils.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                    iterator = channel.iterator()
                    // Fields are written before hasNext because, if it suspends, the resumed call
                    // rebuilds scope and iterator only from them.
                    receiver = scope
                    saved = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    // A closed channel makes hasNext answer false, which ends the body with Unit.
                    if (!(hasNext as Boolean)) {
                        return KotlinUnit.INSTANCE
                    }
                    val element = iterator.next()
                    // tryReceive takes one more element only if it is already buffered, without
                    // waiting, and getOrNull turns an empty result into null; for example, next
                    // gives 3 with 7 already queued, so the target is 7 and 3 is never animated.
                    val latest = ChannelResults.getOrNull(channel.tryReceive())
                    val target = latest ?: element
                    val animatable = second as Animatable
                    val firstState = third as State
                    val secondState = fourth as State
                    // Each animation is launched as a separate coroutine in the scope, so the loop
                    // goes back to reading the channel without waiting for it.
                    CoroutineBuilders.launch(scope, null, null, AnimateToLambda(target, animatable, firstState, secondState, null, 1), 3)
                    receiver = scope
                    saved = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            1 -> {
                // Runs the block as the only mutator, interrupting the one running before.
                var mutatorMutex = third as MutatorMutex
                val state = label
                lateinit var mutator: Mutator
                lateinit var lock: Mutex
                lateinit var block: Lambda1
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    // The calling scope's Job becomes the Mutator's handle, which lets a later
                    // mutator cancel this one; the !! throws if the scope carries no Job.
                    val job = (second as CoroutineScope).getCoroutineContext().get(ContextKeys.JOB)!! as Job
                    mutator = Mutator(job)
                    val currentMutator = mutatorMutex.currentMutator
                    acquire@ while (true) {
                        val previous = currentMutator.get() as Mutator?
                        if (previous != null) {
                            val priority = MutatePriority.Default
                            if (priority.compareTo(priority) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                        }
                        do {
                            // compareAndSet installs this mutator only if previous is still
                            // current; on success the earlier mutator's job is cancelled, the
                            // inner loop retries while the value is unchanged, and a changed value
                            // sends control back to reread it.
                            if (currentMutator.compareAndSet(previous, mutator)) {
                                if (previous != null) {
                                    previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                                }
                                val mutex = mutatorMutex.mutex
                                block = fourth as Lambda1
                                // Locals are stored before lock, since lock may suspend and the
                                // resume at label 1 reads them back.
                                second = mutator
                                saved = mutex
                                receiver = block
                                first = mutatorMutex
                                label = 1
                                // Even after cancelling the previous job, this waits for the
                                // mutex, so two blocks never run at the same time.
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                lock = mutex
                                break@acquire
                            }
                        } while (currentMutator.get() === previous)
                    }
                } else if (state == 1) {
                    // Resumed after the lock was granted; restores the locals and continues to run
                    // the block.
                    mutatorMutex = first as MutatorMutex
                    block = receiver as Lambda1
                    lock = saved as Mutex
                    mutator = second as Mutator
                    ResultUtils.throwOnFailure(result)
                } else if (state == 2) {
                    // Resumed after the block finished; result carries its value or its failure.
                    mutatorMutex = receiver as MutatorMutex
                    lock = saved as Mutex
                    mutator = second as Mutator
                    val blockResult = try {
                        ResultUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        try {
                            val currentMutator = mutatorMutex.currentMutator
                            // Clears the current mutator only while it is still this one; if a
                            // newer mutator replaced it, get() no longer matches and the loop
                            // stops, leaving the newer one installed.
                            while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                            }
                        } finally {
                            lock.unlock(null)
                        }
                        throw e
                    }
                    try {
                        val currentMutator = mutatorMutex.currentMutator
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                    } finally {
                        lock.unlock(null)
                    }
                    return blockResult
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 2 and the fields are set before invoking the block because it may suspend
                // and resume this body at state 2.
                val blockResult = try {
                    second = mutator
                    saved = lock
                    receiver = mutatorMutex
                    first = null
                    label = 2
                    block.invoke(this)
                } catch (e: Throwable) {
                    try {
                        val currentMutator = mutatorMutex.currentMutator
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                    } finally {
                        lock.unlock(null)
                    }
                    throw e
                }
                if (blockResult === suspended) {
                    return suspended
                }
                // Clears the current mutator only if it is still this one, then releases the lock.
                try {
                    val currentMutator = mutatorMutex.currentMutator
                    while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                    }
                } finally {
                    lock.unlock(null)
                }
                return blockResult
            }
            2 -> {
                // Runs the block each time the lifecycle reaches the target state.
                val lifecycle = first as LifecycleRegistry
                val state = label
                val observerRef: ObjectRef
                val jobRef: ObjectRef
                var failure: Throwable? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A destroyed lifecycle never moves up again, so the body returns at once
                    // without registering an observer.
                    if (lifecycle.state == LifecycleState.DESTROYED) {
                        return KotlinUnit.INSTANCE
                    }
                    // The ObjectRef boxes are shared with the observer and the cleanup, so the job
                    // it stores and the observer itself can be found on exit.
                    jobRef = ObjectRef()
                    observerRef = ObjectRef()
                    try {
                        val targetState = second as LifecycleState
                        val scope = third as CoroutineScope
                        val block = fourth as Lambda2
                        saved = jobRef
                        receiver = observerRef
                        label = 1
                        // The body suspends on this cancellable continuation, which is handed to
                        // the observer; cancelling the coroutine resumes it with a failure that
                        // leads to the cleanup below.
                        val continuation = CancellableContinuationImpl(1, ContinuationIntrinsics.intercepted(this))
                        continuation.initCancellability()
                        // Event that starts the block, and the event that cancels it again.
                        val ordinal = targetState.ordinal
                        // Ordinal 2 pairs ON_CREATE with ON_DESTROY, 3 pairs ON_START with
                        // ON_STOP, 4 pairs ON_RESUME with ON_PAUSE, and any other ordinal leaves
                        // both events null.
                        val startEvent = if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) null else LifecycleEvent.ON_RESUME
                            } else {
                                LifecycleEvent.ON_START
                            }
                        } else {
                            LifecycleEvent.ON_CREATE
                        }
                        val cancelOrdinal = targetState.ordinal
                        val cancelEvent = if (cancelOrdinal != 2) {
                            if (cancelOrdinal != 3) {
                                if (cancelOrdinal != 4) null else LifecycleEvent.ON_PAUSE
                            } else {
                                LifecycleEvent.ON_STOP
                            }
                        } else {
                            LifecycleEvent.ON_DESTROY
                        }
                        val mutex = MutexImpl()
                        val observer = LifecycleRepeatObserver(startEvent, jobRef, scope, cancelEvent, continuation, mutex, block)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        // getResult gives the suspended marker unless the continuation was already
                        // resumed while the observer was being added.
                        if (continuation.getResult() === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Failures are kept rather than thrown so the job and observer cleanup
                        // below still runs first.
                        failure = e
                    }
                } else {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = receiver as ObjectRef
                    jobRef = saved as ObjectRef
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup on every exit after registration: cancels the job the observer stored,
                // removes the observer, then rethrows any kept failure.
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return KotlinUnit.INSTANCE
            }
            else -> {
                // Waits for each tap gesture and dispatches it to the callbacks.
                val pointerScope = saved as PointerInputScope
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    // The press scope wraps the pointer scope and is handed to the gesture lambda
                    // along with the scope and the four callbacks.
                    val pressScope = PressGestureScopeImpl(pointerScope)
                    val onDoubleTap = first as Lambda1
                    val onLongPress = second as Lambda1
                    val onPress = third as Lambda3
                    val onTap = fourth as Lambda1
                    val gesture = TapGestureLambda(scope, pressScope, onDoubleTap, onLongPress, onPress, onTap, null)
                    label = 1
                    // awaitEachGesture runs the gesture lambda for gesture after gesture; if it
                    // suspends, the resume at label 1 only checks result and returns Unit.
                    if (GestureUtils.awaitEachGesture(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return KotlinUnit.INSTANCE
            }
        }
    }

    /**
     * Variant 1 constructor: only the mutex and block are captured, and create supplies the scope
     * afterwards into second.
     */
    constructor(mutex: MutatorMutex, block: Lambda1, completion: Continuation) : super(2, completion) {
        variant = 1
        third = mutex
        fourth = block
    }

    /**
     * Stores the caller's variant; the view model goes into second, argument into third and value
     * into fourth, leaving first null.
     */
    constructor(
        viewModel: ViewModel,
        argument: Any?,
        value: Comparable<*>?,
        completion: Continuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        second = viewModel
        third = argument
        fourth = value
    }

    /**
     * Constructor create uses for variants 0 and 2, placing the four values in first through
     * fourth.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        completion: Continuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
    }
}
