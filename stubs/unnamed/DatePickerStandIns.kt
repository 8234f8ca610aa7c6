// Stand-in for Jetpack Compose: material3's date-range picker and dialog, as nodes on the core's API.
package unnamed

import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

data class SelectableDatesRule(val variant: Int, val initialMillis: Long)

class PickerSetting

object PickerDefaults {
    @JvmField val setting = PickerSetting()
}

object YearRanges {
    @JvmField val defaultYears = IntegerProgression(1900, 2100)
}

object ComposeModifiers {
    @JvmStatic fun currentLocale(composer: Composer): Locale = ContentHelpers.localeOf(composer.consume(AndroidLocals.LocalContext) as android.content.Context)
}

object NodeUtils {
    @JvmStatic fun saverOf(save: Any?, restore: Any?) = StateSaver(0, save, restore)
}

class IndexedSaveFunction(val variant: Int)

class DatePickerRestore(val rule: SelectableDatesRule, val locale: Locale, val variant: Int)

/** DateRangePickerState: the chosen first and last day (UTC midnight millis). */
class DateRangeModel(start: Long?, end: Long?) {
    private val start = StateUtils.mutableStateOf(start)
    private val end = StateUtils.mutableStateOf(end)
    @JvmField val selectableDatesState: MutableState = StateUtils.mutableStateOf(null)
    val startMillis: Long? get() = start.value as Long?
    val endMillis: Long? get() = end.value as Long?

    /** The picker: one field a day, in yyyy-MM-dd. */
    fun fields(composer: Composer) {
        // Shows only two typed-date fields, where Compose's date-range picker also offers a
        // calendar grid.
        for ((label, state) in listOf("Start date" to start, "End date" to end)) {
            val node = UiNode.emit(composer, "field", label)
            node.value = (state.value as Long?)?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() } ?: ""
            node.onValueChange = { v: Any? -> state.value = DateRangeDialog.parseDateToMillis(v as String) }
        }
    }
}

class DateRangeStateFactory(val start: Long?, val end: Long?, val displayed: Long?, val years: IntegerProgression,
    val rule: SelectableDatesRule, val locale: Locale, val variant: Int) : () -> Any {
    /**
     * The displayed month, year range, selectable-dates rule and locale are dropped here, while
     * Compose's DateRangePickerState keeps and uses them.
     */
    override fun invoke(): Any = DateRangeModel(start, end)
}

object DialogsAndSemantics {
    /** DatePickerDialog: a dialog node holding the title and the content slots. */
    @JvmStatic fun datePickerDialog(onDismiss: () -> Any?, title: Any?, content: Any?, composer: Composer, changed: Int) {
        val node = UiNode.emit(composer, "dialog", null)
        node.onDismissRequest = onDismiss
        node.content(composer, title, null)
        node.content(composer, content, null)
    }
}
