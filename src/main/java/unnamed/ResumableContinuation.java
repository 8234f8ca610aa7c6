/*
 * Continuation frame for CoroutineOwner.handleResume: invokeSuspend stores the resumed result,
 * sets the sign bit of label, then calls handleResume again with this same frame.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public final CoroutineOwner owner;
    public Object result;
    public int label;

    public ResumableContinuation(CoroutineOwner interceptor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineOwner.handleResume(this.owner, this);
    }
}
