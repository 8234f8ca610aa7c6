/*
 * An immutable wrapper around one long, set only by the constructor; toString prints that long in
 * decimal.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the packed long.
        return (obj instanceof IndirectPointerEventData) && this.packedValue == ((IndirectPointerEventData) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low ones, so 1L << 32 hashes to 1.
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
