/*
 * An immutable holder of nine fields exposed to Java as plain fields through @JvmField; only
 * permille may be null, and no value is validated.
 */
package unnamed

import de.landelio.potillus.domain.model.LimitInfo

class LimitSummary(
    @JvmField val headerDetail: String,
    @JvmField val todayGrams: Double,
    @JvmField val compareGrams: Double,
    @JvmField val trend: RiskLevel,
    @JvmField val settings: LimitInfo,
    @JvmField val weekGrams: Double,
    @JvmField val periodNote: String,
    @JvmField val drinkDays: Int,
    @JvmField val permille: Double?,
)
