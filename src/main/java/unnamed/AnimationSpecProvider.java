/*
 * Resolves anchor-based animation values for an owner object. In mode 0 the argument is an
 * AnimationInput: the packed positions of its from and to anchors go to the owner's spec source,
 * which returns a TransitionSpec. In every other mode the argument is a single anchor key, and its
 * position comes back wrapped in a PackedValue. The initial key takes its position from the
 * owner's current offset, and anchors absent from the map count as 0.
 */
package unnamed;

public final class AnimationSpecProvider extends LambdaBase implements SingleArgFunction {
    public final int mode;
    public final SpecOwner owner;
    public final long initialValue;

    public AnimationSpecProvider(SpecOwner owner, long initialValue, int mode) {
        // Arity 1, matching the single argument that invoke takes.
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.initialValue = initialValue;
    }

    @Override
    public final Object invoke(Object obj) {
        TransitionSpec spec;

        long targetPacked = 0;
        switch (mode) {
            // Java matches switch labels by value, not by position, so mode 0 still reaches case 0
            // and only the other modes run this branch.
            default:
                if (NullSafe.equal(obj, this.owner.anchorState.initialKey())) {
                    // When the owner's current offset tests as unspecified against the given
                    // marker, the initialValue captured at construction is used instead.
                    targetPacked = PackedValue.isUnspecified(this.owner.currentOffset, -9223372034707292160L)
                            ? initialValue
                            : this.owner.currentOffset;
                } else {
                    StateValue entry = (StateValue) this.owner.anchorState.anchors.get(obj);
                    if (entry != null) {
                        targetPacked = ((PackedValue) entry.getValue()).packed;
                    }
                }
                return new PackedValue(targetPacked);
            case 0:
                AnimationInput animationInput = (AnimationInput) obj;
                long fromPacked = 0;
                if (NullSafe.equal(animationInput.from(), this.owner.anchorState.initialKey())) {
                    fromPacked = PackedValue.isUnspecified(this.owner.currentOffset, -9223372034707292160L)
                            ? initialValue
                            : this.owner.currentOffset;
                } else {
                    StateValue entry = (StateValue) this.owner.anchorState.anchors.get(animationInput.from());
                    if (entry != null) {
                        fromPacked = ((PackedValue) entry.getValue()).packed;
                    }
                }

                // The target side has no initial-key rule and is read only from the anchors map,
                // so an unknown target stays at 0.
                StateValue toEntry = (StateValue) this.owner.anchorState.anchors.get(animationInput.to());
                if (toEntry != null) {
                    targetPacked = ((PackedValue) toEntry.getValue()).packed;
                }

                SpecHolder ap = (SpecHolder) this.owner.specSource.getValue();
                // Either a missing SpecHolder or a spec function that returns null falls back to
                // defaultTween, so the result is never null.
                if (ap == null
                        || (spec =
                                (TransitionSpec) ap.spec.invoke(
                                        new PackedValue(fromPacked),
                                        new PackedValue(targetPacked))) == null) {
                    spec = NullSafe.defaultTween(0.0f, 400.0f, null, 5);
                }
                return spec;
        }
    }
}
