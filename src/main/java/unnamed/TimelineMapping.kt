/*
 * Builds the history screen's state in two steps: toTimeline copies the source's fields and
 * indexes a month's daily summaries by date, then withEntries copies that state and adds one day's
 * entries with their summed grams of alcohol. Between the two steps, entries stay empty and the
 * total stays zero.
 */
package unnamed

import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary

/**
 * A month's daily summaries, then the selected day's entries, to TimelineState.
 */
object TimelineMapping {
    fun toTimeline(value: Any?, source: Any?): TimelineState {
                val timelineSource = source as TimelineSource
                val summaries = value as List<DaySummary>
                // associateBy keeps the last summary for a repeated date, so two summaries for one
                // date leave a single map entry.
                val summariesByDate = summaries.associateBy { it.date }
                val state = TimelineState(
                    timelineSource.mode,
                    timelineSource.month,
                    timelineSource.offset,
                    timelineSource.date,
                    summariesByDate,
                    timelineSource.label,
                    limitInfo = timelineSource.limitInfo,
                    count = timelineSource.count,
                )
                return state
    }

    fun withEntries(value: Any?, source: Any?): TimelineState {
                val list = value as List<ConsumptionEntry>
                val state = source as TimelineState
                var totalGrams = 0.0
                for (entry in list) {
                    totalGrams = entry.gramsAlcohol + totalGrams
                }
                val updated = TimelineState(
                    state.mode, state.month, state.offset, state.date, state.daySummaries, state.label,
                    list, totalGrams, state.limitInfo, state.count,
                )
                return updated
    }
}
