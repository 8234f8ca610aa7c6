/*
 * Checks the bounds that drink validation applies and which field it reports when input fails.
 * Validation returns null for valid input, and otherwise an error naming the field and the reason.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DrinkValidationTest {
    @Test
    fun rules() {
        assertNull(DrinkValidation.validate("Cider", 4.5, 330))
        assertNull(DrinkValidation.validate("Water", 0.0, 1))
        // The upper ends of both ranges are accepted: 100 % and 5000 ml.
        assertNull(DrinkValidation.validate("Spirit", 100.0, 5000))
        // A name made only of spaces counts as empty.
        assertEquals(ValidationError(DrinkColumn.NAME, ValidationReason.EMPTY), DrinkValidation.validate("  ", 4.5, 330))
        assertEquals(ValidationError(DrinkColumn.VOLUME_ML, ValidationReason.OUT_OF_RANGE), DrinkValidation.validate("Cider", 4.5, 0))
        // Volume is valid from 1 to 5000 ml, so 0 and 5001 both fail on the volume field.
        assertEquals(DrinkColumn.VOLUME_ML, DrinkValidation.validate("Cider", 4.5, 5001)!!.field)
        assertEquals(ValidationError(DrinkColumn.ALCOHOL_PERCENT, ValidationReason.OUT_OF_RANGE), DrinkValidation.validate("Cider", 100.1, 330))
        // Alcohol is valid from 0 to 100 %, so 100.1 and -0.5 both fail.
        assertEquals(DrinkColumn.ALCOHOL_PERCENT, DrinkValidation.validate("Cider", -0.5, 330)!!.field)
    }
}
