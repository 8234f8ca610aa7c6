package unnamed;

public final class BiasAlignment implements Alignment {

    /**
     * Create a BiasAlignment with [horizontalBias] and [verticalBias].
     *
     * @param horizontalBias The horizontal alignment ratio.
     * @param verticalBias The vertical alignment ratio.
     */
    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The horizontal alignment ratio. */
    public final float horizontalBias;

    /** The vertical alignment ratio. */
    public final float verticalBias;

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        float centerY = ((int) (space & 4294967295L) - (int) (size & 4294967295L)) / 2f;
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2f;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float resolvedHorizontalBias =
            horizontalBias * ((layoutDirection == ltr) ? 1 : -1);
        // x goes into the high 32 bits, y into the low 32 bits
        return Math.round(centerY * (verticalBias + 1f)) & 4294967295L
            | (long) Math.round(centerX * (resolvedHorizontalBias + 1f)) << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BiasAlignment)) return false;
        var other = (BiasAlignment) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(horizontalBias, other.horizontalBias) != 0) return false;
        return Float.compare(verticalBias, other.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(verticalBias) + ((Float.hashCode(horizontalBias) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BiasAlignment(horizontalBias=");
        sb.append(horizontalBias);
        sb.append(", verticalBias=");
        return HashMix.appendLast(sb, verticalBias, ')');
    }
}
