/*
 * Action that clears the target's active flag and returns Unit. Both variant branches do the same,
 * so variant has no effect on behavior.
 */
package unnamed;

public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final ResetTarget target;

    public ResetFlagAction(int i, ResetTarget resetTarget) {
        this.variant = i;
        this.target = resetTarget;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ResetTarget resetTarget = this.target;
        switch (i) {
            case 0:
                resetTarget.active = false;

                return unit;
            default:
                resetTarget.active = false;
        }

        return unit;
    }
}
