/*
 * Checks a drink's name, then its volume, then its percentage, and returns the first failure, or
 * null when all three pass.
 */
package unnamed

object DrinkValidation {
    @JvmField val volumeRange = IntegerRange(1, 5000)
    @JvmField val percentRange = 0.0..100.0

    @JvmStatic
    fun validate(name: String, percent: Double, volumeMl: Int): ValidationError? = when {
        name.isBlank() -> ValidationError(DrinkColumn.NAME, ValidationReason.EMPTY)
        volumeMl < volumeRange.first || volumeMl > volumeRange.last -> ValidationError(DrinkColumn.VOLUME_ML, ValidationReason.OUT_OF_RANGE)
        percent !in percentRange -> ValidationError(DrinkColumn.ALCOHOL_PERCENT, ValidationReason.OUT_OF_RANGE)
        else -> null
    }
}
