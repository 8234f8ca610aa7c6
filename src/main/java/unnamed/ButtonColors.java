/*
 * Immutable set of six packed color values for a button's container, content and border, each in
 * an enabled and a disabled form. Equality compares every pair with ColorValue.equalsColor, and
 * hashCode combines all six raw values.
 */
package unnamed;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final long disabledBorderColor;

    /**
     * Stores the arguments unchanged; no range check is made on any color.
     */
    public ButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
                        long borderColor, long disabledBorderColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) other;
        // All six fields must match, and the first mismatch returns false.
        if (!ColorValue.equalsColor(this.containerColor, buttonColors.containerColor)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.contentColor, buttonColors.contentColor) || !ColorValue.equalsColor(this.disabledContainerColor, buttonColors.disabledContainerColor)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.disabledContentColor, buttonColors.disabledContentColor) || !ColorValue.equalsColor(this.borderColor, buttonColors.borderColor)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.disabledBorderColor, buttonColors.disabledBorderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashSeed = ColorValue.hashSeed;
        // Starts from containerColor's hash times 31, then folds in contentColor,
        // disabledContainerColor, disabledContentColor and borderColor through HashMix.mix with
        // factor 31, and finally adds disabledBorderColor's Long.hashCode.
        return Long.hashCode(this.disabledBorderColor) + HashMix.mix(this.borderColor, HashMix.mix(this.disabledContentColor, HashMix.mix(this.disabledContainerColor, HashMix.mix(this.contentColor, Long.hashCode(this.containerColor) * 31, 31), 31), 31), 31);
    }
}
