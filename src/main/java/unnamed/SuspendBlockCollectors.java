/*
 * Runs a coroutine block whose receiver is a coroutine scope and, in variant 0, starts two child
 * coroutines in that scope for the same owner: one collecting the state stream and one collecting
 * the event stream. invoke builds a fresh block through create, which stores the scope as the
 * receiver, and then runs invokeSuspend on it at once. The constructor keeps the owner and both
 * streams in first, second and third for create to copy.
 */
package unnamed;

/**
 * SuspendBlock's library variant 0 (launches the state collectors); SuspendBlock.java holds the app variant.
 */
public final class SuspendBlockCollectors {
    public Object invoke(Object scope, Object continuation) {
        switch (variant) {
            case 0: {
                ((SuspendBlock) create(cont, scopeHandle)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    public final CoroutineContinuation create(CoroutineContinuation continuation, Object value) {
        switch (variant) {
            case 0: {
                SuspendBlock block = new SuspendBlock((StateOwner) first, (StateStream) second, (EventStream) third, continuation);
                block.receiver = value;
                return block;
            }
        }
    }

    public final Object invokeSuspend(Object result) {
            switch (variant) {
                case 0: {
                    ResultHelpers.throwOnFailure(result);
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) this.receiver;
                    StateOwner owner = (StateOwner) first;
                    StreamCollectorLambda collector = new StreamCollectorLambda(owner, (StateStream) second, null, 0);
                    LaunchMode mode = LaunchMode.UNDISPATCHED;
                    CoroutineLaunchers.launch(scope, null, mode, collector, 1);
                    CoroutineLaunchers.launch(scope, null, mode, new IndexedSuspendLambda(owner, (EventStream) third, null, 14), 1);
                    // Unit is returned right after both launches without waiting for them, so the
                    // block never suspends and the collectors keep running in the scope on their
                    // own.
                    return UnitValue.INSTANCE;
                }
            }
    }

    public SuspendBlock(StateOwner owner, StateStream stateStream, EventStream eventStream, CoroutineContinuation continuation) {
        super(2, continuation);
        variant = 0;
        first = owner;
        second = stateStream;
        third = eventStream;
    }
}
