package unnamed

import de.landelio.potillus.R

/** The calendar header's composable singletons: the previous- and next-month icons. */
object sf1 {
    @JvmField val p = gz({ c: Composer, _: Int -> IconKt.Icon(null, StringResources.stringResource(R.string.calendar_previous_month, c), c) }, false, 1)
    @JvmField val q = gz({ c: Composer, _: Int -> IconKt.Icon(null, StringResources.stringResource(R.string.calendar_next_month, c), c) }, false, 2)
}
