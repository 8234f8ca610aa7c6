/*
 * Backs the statistics screen. The chosen period lives in selection, and report combines it with
 * the settings and the entry dates to build a ConsumptionReport. On each change it works out the
 * period's first and last day and an equally long previous period. It then follows the day
 * summaries of both periods, the period's entries and the drink list, and hands all four to
 * ConsumptionReportCalculation. flatMapLatest drops the inner subscription of an earlier
 * selection, so only the latest period feeds report. Messages and share requests go out through
 * their own state flows.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landelio.potillus.domain.model.DrinkDefinition
import de.landelio.potillus.domain.model.LimitInfo
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

typealias ReportViewModel = DataSource

/** Screen messages (first event). */
open class ScreenMessage(@JvmField val text: String)
class ErrorMessage(text: String) : ScreenMessage(text)

/** Share requests (second event). */
open class ShareEvent
class ShareReportEvent(@JvmField val path: String, @JvmField val fileName: String) : ShareEvent()

/** Third event slot of the statistics screen; nothing posts to it. */
open class StatsEvent

/**
 * Each drink row is mapped to the domain model, and the flow emits again whenever drinkDao.getAll
 * does.
 */
val DrinkRepository.items: Flow<List<DrinkDefinition>>
    get() = drinkDao.getAll().map { list -> list.map { it.toDomain() } }

/**
 * Starts the range query as a coroutine on the given continuation and returns either the list or
 * the suspension marker.
 */
fun Repository.entriesBetween(from: String, to: String, completion: Continuation): Any? =
    suspend { entryDao.getInRange(from, to).map { it.toDomain() } }.startCoroutineUninterceptedOrReturn(SuspendLambda.of(completion))

/** The statistics screen's view model: the report for the chosen period, and the PDF report. */
@OptIn(ExperimentalCoroutinesApi::class)
class DataSource(
    @JvmField val appContext: Context,
    @JvmField val settingsSource: SettingsRepository,
    @JvmField val entrySource: Repository,
    @JvmField val itemSource: DrinkRepository,
) : ViewModel() {
    val strings: Context get() = appContext
    @JvmField val firstEvent = MutableStateFlow<ScreenMessage?>(null)
    @JvmField val secondEvent = MutableStateFlow<ShareEvent?>(null)
    @JvmField val thirdEvent = MutableStateFlow<StatsEvent?>(null)
    // messages and shareEvents return the same flow objects as firstEvent and secondEvent.
    val messages get() = firstEvent
    val shareEvents get() = secondEvent

    /** The period type and, for CUSTOM, its first and last day. */
    @JvmField val selection = MutableStateFlow(Triple(PeriodType.WEEK, "", ""))

    // SharingStarted.Eagerly starts collecting as soon as the view model exists, and the default
    // ConsumptionReport is the value until the first calculation emits.
    @JvmField val report: StateFlow<ConsumptionReport> =
        combine(selection, settingsSource.settingsFlow, entrySource.entryDao.getAllDatesFlow()) { sel, settings, dates ->
            val today = DateUtils.INSTANCE.todayWithCutoff(settings.dayChangeHour, settings.dayChangeMinute)
            // An empty statsFromDate falls back to the current value of deferredValue.
            val statsFrom = settings.statsFromDate.ifEmpty { settingsSource.deferredValue.value }
            val end = LocalDate.parse(today)
            val (from, to) = when (sel.first) {
                // WEEK starts on the first day of the week in the default locale, so Sunday-first
                // and Monday-first locales give different ranges.
                PeriodType.WEEK -> end.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1).toString() to today
                PeriodType.MONTH -> end.withDayOfMonth(1).toString() to today
                PeriodType.YEAR -> end.withDayOfYear(1).toString() to today
                // CUSTOM uses the strings stored by selectRange, and both must be ISO dates for
                // the parsing below.
                PeriodType.CUSTOM -> sel.second to sel.third
            }
            // The day count is inclusive: a period from a Monday to the following Wednesday gives
            // 3.
            val days = LocalDate.parse(to).toEpochDay() - LocalDate.parse(from).toEpochDay() + 1
            val previousEnd = LocalDate.parse(from).minusDays(1)
            // The previous period ends the day before from and has the same length. For a 3-day
            // period it covers the 3 days just before from.
            val previousStart = previousEnd.minusDays(days - 1).toString()
            val limits = LimitInfo(settings.dailyLimitGrams, settings.weeklyLimitGrams, settings.maxDrinkDaysPerWeek)
            // Only entry dates from statsFrom through today are passed on. The string range works
            // because ISO dates sort in date order.
            val calc = ConsumptionReportCalculation(from, to, limits, sel.first, previousStart, previousEnd.toString(),
                dates.filter { it in statsFrom..today }, today, statsFrom, this, DateUtils.dateFormatter, null)
            val dao = entrySource.entryDao
            // Each outer emission builds a new inner combine. Its four sources emit again when
            // their data change, and calc gets the current continuation, so it may suspend before
            // the report comes back.
            combine(dao.getDailySummaries(from, to).map { l -> l.map { it.toDomain() } },
                dao.getDailySummaries(previousStart, previousEnd.toString()).map { l -> l.map { it.toDomain() } },
                dao.getEntriesForPeriodFlow(from, to).map { l -> l.map { it.toDomain() } }, itemSource.items) { a, b, c, d ->
                suspendCoroutineUninterceptedOrReturn<ConsumptionReport> { calc.invoke(a, b, c, d, it) }
            }
        }.flatMapLatest { it }.stateIn(viewModelScope, SharingStarted.Eagerly, ConsumptionReport())

    fun selectPeriod(type: PeriodType) {
        selection.value = Triple(type, "", "")
    }

    fun selectRange(from: String, to: String) {
        // minOf and maxOf compare the strings, which orders ISO dates correctly, so a reversed
        // pick still gives from before to.
        selection.value = Triple(PeriodType.CUSTOM, minOf(from, to), maxOf(from, to))
    }

    /** Builds the PDF report for the range and posts it as a share event. */
    @Suppress("UNCHECKED_CAST")
    fun exportPdf(from: String, to: String) {
        // The task runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = ReportTaskLambda(this, from, to, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
