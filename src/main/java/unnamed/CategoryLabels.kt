/*
 * Looks up a DrinkCategory's localized label by using its ordinal as an index into a
 * string-resource array, so the array must follow the enum's order; labelFor takes the context
 * from the composition.
 */
package unnamed

import android.content.Context
import de.landelio.potillus.R
import de.landelio.potillus.domain.model.DrinkCategory

object CategoryLabels {
    private val ids = intArrayOf(R.string.stats_cat_beer, R.string.stats_cat_wine, R.string.stats_cat_spirits,
        R.string.stats_cat_longdrink, R.string.stats_cat_liqueur, R.string.stats_cat_other)

    @JvmStatic fun label(context: Context, category: DrinkCategory): String = context.getString(ids[category.ordinal])

    @JvmStatic fun labelFor(category: DrinkCategory, composer: Composer): String =
        label(composer.consume(AndroidLocals.LocalContext) as Context, category)
}
