package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExclusiveRunner {
    public final Mutex mutex = new Mutex();

    public final AtomicReference pendingJob = new AtomicReference(null);

    /**
     * Runs function1 in a new coroutine scope through SuspendTaskLambda, which receives this
     * runner.
     */
    public static Object runExclusive(ExclusiveRunner runner, Function1 function1, Continuation continuation) {
        return ScopeBuilders.coroutineScope(new SuspendTaskLambda(runner, function1, null), continuation);
    }
}
