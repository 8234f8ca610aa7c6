/*
 * Coroutine dispatcher and delay source backed by a plain Executor. dispatch runs tasks on the
 * executor. scheduleTimeout and scheduleResume use it only when it is a ScheduledExecutorService,
 * and fall back to DefaultDelays.fallback otherwise or when scheduling is rejected. A rejection
 * cancels the given context with a CancellationException whose cause is the
 * RejectedExecutionException. close shuts the executor down only when it is an ExecutorService.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements Delay {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;

        // Remove-on-cancel drops cancelled delayed tasks from the queue at once instead of keeping
        // them until their time, so cancelled delays do not pile up.
        if (executor instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) executor).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;

        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");

            cancellationException.initCause(e);

            // The context is cancelled first, then the runnable is handed to IoDispatcher. The
            // task therefore still runs, against a context that is already cancelled.
            MathUtils.cancel(context, cancellationException);

            StandardDispatcher dispatcher = DispatcherRegistry.standard;

            IoDispatcher.INSTANCE.dispatch(context, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality follows executor identity, which matches the identityHashCode used in hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final TimeoutHandle scheduleTimeout(long timeMillis, TimeoutTask task, ExecutionContext context) {
        Executor executor = this.executor;

        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;

        ScheduledFuture future = null;

        if (scheduledExecutorService != null) {
            try {
                future = scheduledExecutorService.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");

                cancellationException.initCause(e);

                MathUtils.cancel(context, cancellationException);
            }
        }

        // The fallback is used whenever no future exists, whether the executor cannot schedule or
        // the schedule call was rejected.
        return future != null ? new FutureTimeoutHandle(future) : DefaultDelays.fallback.scheduleTimeout(timeMillis, task, context);
    }

    @Override
    public final void scheduleResume(long timeMillis, CancellableTask task) {
        Executor executor = this.executor;

        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;

        ScheduledFuture future = null;

        if (scheduledExecutorService != null) {
            // The scheduled runnable wraps this dispatcher and the task rather than the task
            // alone.
            IndexedRunnable resumeTask = new IndexedRunnable(7, this, task, false);

            ExecutionContext context = task.context;

            try {
                future = scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");

                cancellationException.initCause(e);

                MathUtils.cancel(context, cancellationException);
            }
        }

        if (future != null) {
            // The future is handed to the task's onCancel through CancelFutureHandler, so the
            // task's cancellation path can reach the scheduled future.
            task.onCancel(new CancelFutureHandler(0, future));
        } else {
            // Without a future, the fallback delay source takes over the resume.
            DefaultDelays.fallback.scheduleResume(timeMillis, task);
        }
    }

    @Override
    public final String toString() {
        // Shows only the wrapped executor's string form.
        return this.executor.toString();
    }
}
