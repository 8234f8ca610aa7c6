package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin-extendable suspend lambda base in the tree's shape: create(completion, value). */
public abstract class SuspendLambda extends SuspendLambdaBase {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
