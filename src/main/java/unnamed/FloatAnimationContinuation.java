/*
 * Continuation for Animations.animate: each resume records the result and calls animate again with
 * this object.
 */
package unnamed;

public final class FloatAnimationContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public float startValue;
    public float currentValue;
    public AnimatableState animatable;
    public ResetTarget animationSpec;

    public FloatAnimationContinuation(ContinuationLink completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative while keeping its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return Animations.animate(null, 0.0f, 0.0f, null, null, null, this);
    }
}
