/*
 * Sends amounts to GramFormat.formatOneDecimal and limits to GramFormat.formatWholeNumber for the
 * given locale.
 */
package unnamed

import java.util.Locale

object AmountFormat {
    @JvmStatic fun formatGrams(grams: Double, locale: Locale) = GramFormat.formatOneDecimal(grams, locale)

    @JvmStatic fun formatLimit(grams: Double, locale: Locale) = GramFormat.formatWholeNumber(grams, locale)
}
