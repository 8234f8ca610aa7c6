/*
 * Pairs an animation vector with its easing as a value type that is compared and hashed by both
 * fields.
 */
package unnamed;

public final class KeyframeSpecElementInfo {
    public final AnimationVector vectorValue;
    public final Easing easing;

    public KeyframeSpecElementInfo(AnimationVector animationVector, Easing easing) {
        this.vectorValue = animationVector;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyframeSpecElementInfo) {
            KeyframeSpecElementInfo keyframeSpecElementInfo = (KeyframeSpecElementInfo) obj;
            // Each field is compared with NullSafe.areEqual, so two distinct instances with equal
            // fields count as equal.
            if (NullSafe.areEqual(this.vectorValue, keyframeSpecElementInfo.vectorValue) && NullSafe.areEqual(this.easing, keyframeSpecElementInfo.easing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) adds zero, so with a vector hash of 2 and an easing hash of 3 the
        // result is (3 + 2 * 31) * 31 = 2015.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The arc mode is printed as a fixed value and is not stored in a field.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
