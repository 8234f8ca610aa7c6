/*
 * Base for a task that, when run, resumes a delegate continuation with the outcome held by
 * getStateValue. run installs the delegate's thread context and picks a cancellation failure, an
 * exceptional result or a success. It resumes the delegate once and then restores the thread
 * context. Anything thrown along the way, including from resumeWith, is reported through
 * handleFatalException and does not escape run.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends ScheduledTask {

    /**
     * Only the values 1 and 2 make run check the context's Job for cancellation before resuming.
     */
    public int resumeMode;

    public abstract Continuation getDelegateContext();

    public void onCancellation(CancellationException cause) {

    }

    public abstract Object getStateValue();

    /**
     * Yields the cause only for a CompletedExceptionally state; any other state, null included,
     * gives null. run relies on it to tell failures from successes.
     */
    public Throwable getExceptionOrNull(Object state) {
        CompletedExceptionally completed = state instanceof CompletedExceptionally ? (CompletedExceptionally) state : null;
        return completed != null ? completed.cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /**
     * Wraps the throwable in a CoroutineException and hands it to the coroutine exception handling
     * of the delegate's context.
     */
    public final void handleFatalException(Throwable exception) {
        CoroutineException handlerException = new CoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        CoroutineContext context = getDelegateContext().getContext();
        KotlinRuntime.handleCoroutineException(context, handlerException);
    }

    @Override
    public final void run() {
        try {
            Continuation continuation = getDelegateContext();
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            DelegateContinuation delegate = dispatched.delegate;
            Object countOrElement = dispatched.value;
            CoroutineContext context = delegate.getContext();
            // The returned count is handed back to restoreThreadContext later; when it equals
            // NO_THREAD_ELEMENTS no UndispatchedCompletion is looked up.
            Object count = Effects.updateThreadContext(context, countOrElement);
            MarkerSymbol noThreadElements = Effects.NO_THREAD_ELEMENTS;
            UndispatchedCompletion state;
            if (count != noThreadElements) {
                state = Flags.updateUndispatchedCompletion(delegate, context, count);
            } else {
                state = null;
            }
            try {
                CoroutineContext currentContext = delegate.getContext();
                Object local = getStateValue();
                Throwable throwable = getExceptionOrNull(local);
                // The Job is consulted only when there is no exception and resumeMode is 1 or 2;
                // e.g. resumeMode 0 resumes without looking at cancellation.
                Job job = (throwable != null || this.resumeMode != 1 && this.resumeMode != 2) ? null : (Job) currentContext.get(JobKey.KEY);
                // A Job that is no longer active wins over the stored value: onCancellation runs
                // first, then the delegate is resumed with a failure carrying the job's
                // cancellation exception.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    onCancellation(cause);
                    Object value = ResultKt.createFailure(cause);
                    delegate.resumeWith(value);
                } else if (throwable != null) {
                    Object value = new Failure(throwable);
                    delegate.resumeWith(value);
                } else {
                    Object value = getSuccessfulResult(local);
                    delegate.resumeWith(value);
                }
            } catch (Throwable th) {
                // On a throw the context is restored unless an UndispatchedCompletion exists and
                // its clearThreadContext returns false; the throwable is then rethrown to the
                // outer catch.
                if ((state == null) || (state.clearThreadContext())) {
                    Effects.restoreThreadContext(context, count);
                }
                throw th;
            }
            // The same rule holds on the normal path: when clearThreadContext returns false, run
            // returns without restoring.
            if (state != null) {
                if (!(state.clearThreadContext())) {
                    return;
                }
            }
            Effects.restoreThreadContext(context, count);
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }
}
