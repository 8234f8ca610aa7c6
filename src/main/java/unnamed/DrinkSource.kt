/*
 * Backs the today screen. One eagerly started flow rebuilds, on every settings change, a triple of
 * the settings, the logical today and the entries from seven days before today up to today.
 * settings, entries and summary are all views of that one triple. save and delete run on the
 * view-model scope and report their outcome through events.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.domain.model.AlcoholDose
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkDefinition
import de.landelio.potillus.domain.model.LimitInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The today screen's view model: today's entries, the limit card and saving entries. */
class DrinkSource(private val app: PotillusApp) : ViewModel() {
    private val settingsRepository = app.settingsLazy.value as SettingsRepository
    private val entryRepository = app.entriesLazy.value as Repository
    private val entryDao = entryRepository.entryDao
    val events = MutableSharedFlow<FeedbackEvent>(extraBufferCapacity = 4)
    val drinks = (app.drinksLazy.value as DrinkRepository).items.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * flatMapLatest drops the previous period query when settings change, so a new day-change time
     * moves the window. The range from today minus 7 to today covers the summary's seven-day
     * window and its yesterday figure.
     */
    private val week = settingsRepository.settingsFlow.flatMapLatest { s ->
        val today = LocalDate.parse(DateUtils.INSTANCE.todayWithCutoff(s.dayChangeHour, s.dayChangeMinute))
        entryDao.getEntriesForPeriodFlow(today.minusDays(7).toString(), today.toString())
            .map { rows -> Triple(s, today, rows.map { it.toDomain() }) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Stays null until the first settings value and query result arrive, because week starts as
     * null.
     */
    val settings = week.map { it?.first }
    /**
     * Keeps only the rows on today's logical date; before the first result it gives an empty list.
     */
    val entries = week.map { w -> w?.third?.filter { it.logicalDate == w.second.toString() } ?: emptyList() }
    val summary = week.map { w -> w?.let { summarize(it.first, it.second, it.third) } }

    /** Adds (entry null) or changes an entry; the time is on the entry's date, or for a new one the latest moment not after now. */
    fun save(entry: ConsumptionEntry?, drink: DrinkDefinition, volumeMl: Int, at: LocalTime, note: String) {
        viewModelScope.launch {
            // Any exception in the block, including one from the DAO calls, ends in a single error
            // event instead of propagating.
            runCatching {
                val zone = ZoneId.systemDefault()
                val now = LocalDateTime.now()
                // A new entry goes on today if the chosen time is not after now, otherwise on
                // yesterday: at 00:30, choosing 23:50 gives yesterday at 23:50. An edited entry
                // keeps the calendar date of its stored timestamp in the system zone, so only its
                // clock time changes.
                val day = if (entry == null) now.toLocalDate().let { if (it.atTime(at) > now) it.minusDays(1) else it } else java.time.Instant.ofEpochMilli(entry.timestampMillis).atZone(zone).toLocalDate()
                val time = day.atTime(at).atZone(zone).toInstant().toEpochMilli()
                if (entry == null) {
                    // The count of this drink already logged today comes from the cached week
                    // before the insert, so the feedback shows that count plus one.
                    val count = week.value?.third?.count { it.drinkId == drink.id && it.logicalDate == week.value?.second.toString() } ?: 0
                    AddConsumptionEntry(MonthlyInput(settingsRepository, entryRepository), drink, volumeMl, time, note).run()
                    events.emit(CountFeedback(drink.name, count + 1))
                } else {
                    // Needs the week loaded; a null here throws inside runCatching and becomes the
                    // error event.
                    val s = week.value!!.first
                    // Grams and the logical date are recomputed from the new drink, volume and
                    // time, so moving an entry across the day-change time moves it to another
                    // logical day.
                    entryDao.update(entry.copy(drinkId = drink.id, drinkName = drink.name, volumeMl = volumeMl,
                        alcoholPercent = drink.alcoholPercent, gramsAlcohol = gramsOf(drink, volumeMl),
                        timestampMillis = time, logicalDate = DateUtils.formatDayWithCutoff(DateUtils.INSTANCE, time, s.dayChangeHour, s.dayChangeMinute),
                        note = note).toEntity())
                    events.emit(StatusFeedback(FeedbackKind.SAVE, FeedbackStatus.UPDATED))
                }
            }.onFailure { events.emit(StatusFeedback(FeedbackKind.ERROR, FeedbackStatus.FAILED)) }
        }
    }

    fun delete(entry: ConsumptionEntry) {
        viewModelScope.launch {
            entryDao.delete(entry.toEntity())
            events.emit(StatusFeedback(FeedbackKind.DELETE, FeedbackStatus.DONE))
        }
    }

    companion object {
        /** The card's figures: today, yesterday, the last seven logical days (from statsFromDate on), drink days, per-mille. */
        @JvmStatic
        fun summarize(s: AppSettings, today: LocalDate, entries: List<ConsumptionEntry>, now: Long = System.currentTimeMillis()): LimitSummary {
            fun grams(day: LocalDate) = entries.filter { it.logicalDate == day.toString() }.sumOf { it.gramsAlcohol }
            // Six days back plus today gives seven logical days.
            var from = today.minusDays(6)
            var note = ""
            // A statsFromDate later than that start shortens the window and is passed on as note.
            // If it is two days before today, the window covers three days. String comparison of
            // logical dates relies on the yyyy-MM-dd form that LocalDate.toString gives.
            if (s.statsFromDate.isNotEmpty() && LocalDate.parse(s.statsFromDate) > from) {
                from = LocalDate.parse(s.statsFromDate)
                note = s.statsFromDate
            }
            val week = entries.filter { it.logicalDate >= from.toString() && it.logicalDate <= today.toString() }
            val todayGrams = grams(today)
            val compare = grams(today.minusDays(1))
                        return LimitSummary(
                today.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), todayGrams, compare, RiskClassifier.classify(todayGrams, compare),
                LimitInfo(s.dailyLimitGrams, s.weeklyLimitGrams, s.maxDrinkDaysPerWeek), week.sumOf { it.gramsAlcohol }, note,
                week.filter { it.gramsAlcohol > 0 }.map { it.logicalDate }.distinct().size,
                if (s.weightKg > 0) permille(entries.filter { it.logicalDate == today.toString() && it.timestampMillis <= now }
                    .map { AlcoholDose(it.timestampMillis, it.gramsAlcohol) }, s.weightKg, now) else null,
            )
        }

        /** Widmark: the doses' grams over (weight x 0.7), less 0.15 per-mille for each hour since the first dose, never below 0. */
        private fun permille(doses: List<AlcoholDose>, weightKg: Double, now: Long): Double {
            // No doses gives 0.0.
            val first = doses.minOfOrNull { it.timestampMillis } ?: return 0.0
            // Example: 20 g at 70 kg, two hours after the first dose, gives 20 / 49 = 0.408, minus
            // 0.30, so about 0.108.
            return maxOf(0.0, doses.sumOf { it.gramsAlcohol } / (weightKg * 0.7) - 0.15 * (now - first) / 3_600_000.0)
        }
    }
}
