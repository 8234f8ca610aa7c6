package unnamed;

public final class IndirectPointerId {
    public final long packedValue;

    public IndirectPointerId(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the packed long.
        return (obj instanceof IndirectPointerId) && this.packedValue == ((IndirectPointerId) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // The string uses the name IndirectPointerEventData, not the class name.
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
