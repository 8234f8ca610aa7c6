package unnamed

import java.util.Locale

object AmountFormat {
    @JvmStatic fun formatGrams(grams: Double, locale: Locale) = String.format(locale, "%.1f", grams)

    @JvmStatic fun formatLimit(grams: Double, locale: Locale) = String.format(locale, "%.0f", grams)
}
