/*
 * Stores the suspended state of a send call. When resumed, it saves the result, sets the top label
 * bit and re-enters send with itself.
 */
package unnamed;

public final class SendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingSender owner;

    public SendContinuation(SuspendingSender owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.send(null, this);
    }
}
