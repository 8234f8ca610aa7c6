package unnamed;

import kotlin.coroutines.Continuation;

/** Java face of Kotlin's SuspendLambda, which Kotlin code may not extend directly. */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
