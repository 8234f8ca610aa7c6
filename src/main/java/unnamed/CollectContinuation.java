/*
 * Holds the suspended state of a collect call on a FlowCollectorSource. When resumed, it saves the
 * result, sets the top label bit and re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public ScopedResource resource;
    public SuspendLambdaBase block;
    public Object result;
    public int label;
    public final FlowCollectorSource owner;

    public CollectContinuation(FlowCollectorSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.collect(null, null, this);
    }
}
