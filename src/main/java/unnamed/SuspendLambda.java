package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend lambda base in the tree's shape (create(completion, value), invokeSuspend) that Kotlin
 * code can extend. Its continuation runs invokeSuspend again on each resume until it no longer
 * suspends, then resumes the completion.
 */
public abstract class SuspendLambda {
    private final Continuation completion;
    public final Continuation<Object> continuation = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            Object outcome;
            try {
                outcome = invokeSuspend(result);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            completion.resumeWith(outcome);
        }
    };

    protected SuspendLambda(int arity, Object completion) {
        this.completion = (Continuation) completion;
    }

    public abstract Object create(Object completion, Object value);

    public abstract Object invokeSuspend(Object result);

    /** The Kotlin continuation behind a completion argument. */
    public static Continuation of(Object completion) {
        return completion instanceof SuspendLambda ? ((SuspendLambda) completion).continuation : (Continuation) completion;
    }
}
