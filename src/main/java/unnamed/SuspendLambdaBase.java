/*
 * Lets Java subclasses build Kotlin suspend lambdas whose create takes the completion first and
 * the value second. The arity is kept only to be reported back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

/**
 * Java face of Kotlin's SuspendLambda, raw so that subclasses may implement raw Function2; create takes
 * (completion, value).
 */
public abstract class SuspendLambdaBase extends ContinuationImpl implements FunctionBase, SuspendFunction {
    private final int arity;

    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /**
     * Kotlin's create(value, completion) is forwarded with its arguments swapped, so subclasses
     * override only the Java-order create; without that override, creating the lambda throws
     * UnsupportedOperationException.
     */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
