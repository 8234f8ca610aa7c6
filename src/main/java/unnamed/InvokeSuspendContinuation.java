/*
 * Continuation bound to owner: on resume it records the result, sets the sign bit of label and
 * calls owner.invokeSuspend again with itself.
 */
package unnamed;

public final class InvokeSuspendContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public final ContinuationDispatcher owner;

    public InvokeSuspendContinuation(ContinuationDispatcher owner, ContinuationLink completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
