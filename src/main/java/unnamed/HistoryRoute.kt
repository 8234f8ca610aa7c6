/*
 * Draws the history screen from HistoryModel's state: a title, the month calendar and, once a day
 * is selected, that day's long-form date, one line per entry and the day's gram total. The
 * calendar's callbacks write back to the model's month and selectedDate flows, and those flows
 * then produce the next state.
 */
package unnamed

import android.content.Context
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.WeekFields

/** The history screen: the month calendar, then the selected day's entries and total. */
object HistoryRoute {
    @JvmStatic
    fun show(app: PotillusApp, c: Composer) {
        val model = c.keep { HistoryModel(app) }
        val context = c.consume(AndroidLocals.LocalContext) as Context
        val locale = ContentHelpers.localeOf(context)
        c.node("title", context.getString(R.string.nav_history))
        // Until the first state arrives the collected value is null, so only the title is shown.
        val state = Effects.collectAsState(model.state, null, c).value as TimelineState? ?: return
        // The week starts on the locale's first day, and the previous and next callbacks step one
        // month from the month currently shown.
        MonthCalendar(
            state.month, WeekFields.of(locale).firstDayOfWeek.value, locale,
            { model.month.value = state.month.minusMonths(1) }, { model.month.value = state.month.plusMonths(1) },
            state.daySummaries, state.date, { model.selectedDate.value = it as String }, state.limitInfo.limitGrams,
        ).invoke(null, c, 0)
        // With no day selected, the screen ends after the calendar.
        val date = state.date ?: return
        c.node("text", LocalDate.parse(date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale)))
        val time = DateTimeFormatter.ofPattern("HH:mm")
        for (e in state.entries) {
            // Each timestamp is shown as 24-hour HH:mm in the device's default time zone.
            val at = Instant.ofEpochMilli(e.timestampMillis).atZone(ZoneId.systemDefault()).format(time)
            c.node("text", context.getString(R.string.history_entry, at, e.drinkName, e.volumeMl, e.gramsAlcohol))
        }
        c.node("text", context.getString(R.string.history_day_total, GramFormat.formatWholeNumber(state.totalGrams, locale)))
    }
}
