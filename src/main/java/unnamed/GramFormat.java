package unnamed;

import java.util.Arrays;
import java.util.Locale;

/** The calendar's gram figure, moved out of ComposeHelpers. */
public final class GramFormat {
    /**
     * Formats with no decimals using the locale's digits, with no grouping. Formatter rounds half
     * up, so 2.5 gives "3".
     */
    public static final String formatWholeNumber(double value, Locale locale) {
        locale.getClass();
        return String.format(locale, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }
}
