/*
 * Keeps the visible month and the selected day as mutable flows and derives the history screen's
 * state from them. A change to the month, the date or the settings builds a new TimelineState.
 * That change switches to the month's daily summaries, from its first to its last day. If a day is
 * selected, it switches again to that day's entries. Because flatMapLatest is used, each change
 * drops the query that the previous state started.
 */
package unnamed

import de.landelio.potillus.PotillusApp
import de.landelio.potillus.domain.model.LimitInfo
import java.time.YearMonth
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The history screen's month and selected day, and the TimelineState they give. */
@OptIn(ExperimentalCoroutinesApi::class)
class HistoryModel(app: PotillusApp) {
    val month = MutableStateFlow(YearMonth.now())
    /**
     * Null means no day is selected, so the state passes through without the per-day entry query.
     */
    val selectedDate = MutableStateFlow<String?>(null)
    private val entryDao = (app.entriesLazy.value as Repository).entryDao

    val state = combine(month, selectedDate, (app.settingsLazy.value as SettingsRepository).settingsFlow) { m, d, s ->
        TimelineState(month = m, date = d, limitInfo = LimitInfo(s.dailyLimitGrams, s.weeklyLimitGrams, s.maxDrinkDaysPerWeek))
    }.flatMapLatest { source ->
        entryDao.getDailySummaries(source.month.atDay(1).format(DateUtils.dateFormatter), source.month.atEndOfMonth().format(DateUtils.dateFormatter))
            .map { rows -> TimelineMapping.toTimeline(rows.map { it.toDomain() }, source) }
    }.flatMapLatest { state ->
        if (state.date == null) flowOf(state)
        else entryDao.getByDate(state.date).map { rows -> TimelineMapping.withEntries(rows.map { it.toDomain() }, state) }
    }
}
