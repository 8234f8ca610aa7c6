package unnamed;

import java.util.Arrays;
import java.util.Locale;

/** The gram figures: whole grams and one decimal, in the locale's digits. */
public final class GramFormat {
    /**
     * Formats with no decimals using the locale's digits, with no grouping. Formatter rounds half
     * up, so 2.5 gives "3".
     */
    public static final String formatWholeNumber(double value, Locale locale) {
        locale.getClass();
        return String.format(locale, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    /**
     * One decimal, using the locale's decimal separator: 1234.56 in a German locale gives
     * "1234,6".
     */
    public static final String formatOneDecimal(double value, Locale locale) {
        locale.getClass();
        return String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }
}
