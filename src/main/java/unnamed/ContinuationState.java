/*
 * Resume frame for the owner's process: on resume it stores the result, sets the sign bit of
 * labelIndex and re-enters owner.process with itself as the continuation.
 */
package unnamed;

public final class ContinuationState extends ContinuationStep {
  public final SuspensionOwner owner;
  public int labelIndex;
  public Object result;
  public long offset;

  public ContinuationState(SuspensionOwner owner, ContinuationStep completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    labelIndex |= Integer.MIN_VALUE;
    return owner.process(0L, 0L, this);
  }
}
