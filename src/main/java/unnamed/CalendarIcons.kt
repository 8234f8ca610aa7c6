package unnamed

import de.landelio.potillus.R

/** The calendar header's composable singletons: the previous- and next-month icons. */
object CalendarIcons {
    @JvmField val previousMonth = ComposableLambdaImpl({ c: Composer, _: Int -> IconKt.Icon(null, StringResources.stringResource(R.string.calendar_previous_month, c), c) }, false, 1)
    @JvmField val nextMonth = ComposableLambdaImpl({ c: Composer, _: Int -> IconKt.Icon(null, StringResources.stringResource(R.string.calendar_next_month, c), c) }, false, 2)
}
