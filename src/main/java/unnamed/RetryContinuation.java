/*
 * A continuation for Retrier.retry. On resumption it stores the result, sets the top bit of its
 * label and re-enters Retrier.retry with itself, passing null and zero for the other arguments.
 */
package unnamed;

public final class RetryContinuation extends RetryBase {
    public Object result;
    public int label;
    public final Retrier owner;

    public RetryContinuation(Retrier retrier, RetryBase retryBase) {
        super(retryBase);
        this.owner = retrier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return Retrier.retry(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
