package unnamed;

/** Stand-in for Jetpack Compose: SpanStyle; keeps the colour, weight and decoration. */
public final class SpanStyleSpec {
    public final long color;
    public final TextWeight weight;
    public final TextDecor decoration;

    /**
     * The other arguments are dropped, but Compose's SpanStyle keeps them all.
     */
    public SpanStyleSpec(long color, long fontSize, TextWeight weight, Object fontStyle, Object synthesis, Object family, Object features,
            long letterSpacing, Object baselineShift, Object transform, Object locales, long background, TextDecor decoration,
            Object shadow, int defaults) {
        this.color = color;
        this.weight = weight;
        this.decoration = decoration;
    }
}
