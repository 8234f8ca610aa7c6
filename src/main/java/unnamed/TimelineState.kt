package unnamed

import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary
import de.landelio.potillus.domain.model.LimitInfo
import java.time.YearMonth

/** The history screen's state: month, selected day, its entries and total. mode, offset, label and count pass through unused. */
data class TimelineState(
    val mode: Int = 0,
    val month: YearMonth,
    val offset: Int = 0,
    val date: String?,
    val daySummaries: Map<String, DaySummary> = emptyMap(),
    val label: String = "",
    val entries: List<ConsumptionEntry> = emptyList(),
    val totalGrams: Double = 0.0,
    val limitInfo: LimitInfo,
    val count: Int = 0,
)

typealias TimelineSource = TimelineState
