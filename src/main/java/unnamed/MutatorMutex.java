/*
 * Holds a Mutex and a current-mutator reference that starts null. runExclusive runs the function
 * inside a new coroutine scope via SuspendTaskLambda.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {
    public final Mutex mutex = new Mutex();

    public final AtomicReference currentMutator = new AtomicReference(null);

    public static Object runExclusive(MutatorMutex runner, Function1 function1, Continuation continuation) {
        return ScopeBuilders.coroutineScope(new SuspendTaskLambda(runner, function1, null), continuation);
    }
}
