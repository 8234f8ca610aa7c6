/*
 * Corner size fixed in dp. toPx ignores its long argument and converts the stored value through
 * the given density scope, and equality and hashing depend only on that one float.
 */
package unnamed;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DpCornerSize) {
                DpCornerSize other = (DpCornerSize) obj;
                // Equality goes through DpUtils.equal, while hashCode hashes the raw float with
                // Float.hashCode.
                if (DpUtils.equal(this.size, other.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }

    @Override
    public final float toPx(long j, DensityScope densityScope) {
        return densityScope.toPx(this.size);
    }
}
