/*
 * Shared constants: UNSPECIFIED holds two NaN sizes, and THRESHOLD packs 0.01f into both 32-bit
 * halves of a long, which DEFAULT_HANDLE then wraps in a PaddingValue.
 */
package unnamed;

public abstract class SizeDefaults {
    public static final SizeValue UNSPECIFIED;
    public static final SizeSpec SPEC;
    public static final long THRESHOLD;
    public static final ViewHandle DEFAULT_HANDLE;

    static {
        UNSPECIFIED = new SizeValue(Float.NaN, Float.NaN);
        SPEC = new SizeSpec(
                new SpecBuilder(3),
                new SpecBuilder(4)
        );
        THRESHOLD = (long) Float.floatToRawIntBits(0.01f) << 32 | Float.floatToRawIntBits(0.01f) & 0xffffffffL;
        DEFAULT_HANDLE = new ViewHandle(new PaddingValue(THRESHOLD));
    }
}
