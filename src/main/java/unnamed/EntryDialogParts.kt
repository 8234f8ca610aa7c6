/*
 * Holds the callable pieces that the entry dialog and its time picker in EntryDialogs hand to the
 * UI. Content blocks emit nodes through a Composer, click actions write shared MutableState and
 * IntStateHolder objects, and restart blocks call the dialog functions again. EntryDialogs creates
 * and remembers these states and passes them in. A drink picked through DrinkItemAction, a time
 * confirmed through IndexedAction or text typed into a field therefore shows in the form's next
 * composition. EntryConfirmAction finally reads all of them.
 */
package unnamed

import de.landelio.potillus.R
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkCapacity
import de.landelio.potillus.domain.model.DrinkDefinition
import de.landelio.potillus.domain.model.TrafficLight
import java.time.LocalTime
import java.util.Locale

/**
 * With no arguments, the plain string is read; otherwise the varargs are spread into a new array
 * and formatted.
 */
internal fun Composer.text(id: Int, vararg args: Any?): String =
    if (args.isEmpty()) StringResources.stringResource(id, this) else StringResources.formattedStringResource(id, arrayOf(*args), this)

/** The entry dialog's save button: enabled while the volume is valid, it hands drink, volume, time and note to onSave. */
class EntryConfirmAction(
    val onSave: Function4<DrinkDefinition, Int, LocalTime, String, Unit>, val volumeValid: Boolean, val drinkState: MutableState,
    val volumeState: MutableState, val hourState: IntStateHolder, val minuteState: IntStateHolder, val noteState: MutableState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        val button = UiNode.emit(c, "button", c.text(R.string.today_save))
        button.enabled = volumeValid
        // Values are read at click time, so the latest typed volume and note are saved. toInt
        // throws on non-numeric text, but the button is enabled only when volumeValid is set,
        // which the dialog allows only for a number inside the volume range.
        button.onClick = {
            onSave(drinkState.value as DrinkDefinition, (volumeState.value as String).toInt(),
                LocalTime.of(hourState.intValue, minuteState.intValue), noteState.value as String)
        }
    }
}

class EntryTitleContent(val editing: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        UiNode.emit(c, "title", c.text(if (editing) R.string.today_entry_edit else R.string.today_entry_add))
    }
}

/** The entry dialog's fields: drink menu, volume, time, note, the grams and, with warnings on, the traffic light. */
class EntryFormContent(
    val volumeMl: Int, val dropdownState: MutableState, val drinkState: MutableState, val drinks: List<*>, val volumeState: MutableState,
    val showTimePickerState: MutableState, val hourState: IntStateHolder, val minuteState: IntStateHolder, val noteState: MutableState,
    val grams: Double, val locale: Locale, val light: TrafficLight?, val showWarnings: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        // dropdownState holds the menu's open state. DrinkSelectorContent gets the drink and
        // volume states, so picking a drink also resets the volume text.
        ContentScope.box(dropdownState.value as Boolean, { open: Boolean -> dropdownState.value = open },
            DrinkSelectorContent(drinkState, dropdownState, drinks, volumeState), c)
        field(c, R.string.today_volume, volumeState)
        UiNode.emit(c, "button", c.text(R.string.today_time, hourState.intValue, minuteState.intValue)).onClick = { showTimePickerState.value = true }
        field(c, R.string.today_note, noteState)
        // The grams line is hidden while the volume text is empty, unparsable or 0, because the
        // dialog passes 0 ml in those cases.
        if (volumeMl > 0) UiNode.emit(c, "text", c.text(R.string.today_grams, AmountFormat.formatGrams(grams, locale)))
        // The traffic light shows only when warnings are on and the dialog computed a light.
        if (showWarnings && light != null) UiNode.emit(c, "status", StatusColors.lightStatus(light, c))
    }

    private fun field(c: Composer, label: Int, state: MutableState) {
        val node = UiNode.emit(c, "textfield", c.text(label))
        node.value = state.value as String
        // Each keystroke writes the raw text back into the shared state, and the dialog parses it
        // again on recomposition.
        node.onValueChange = { state.value = it }
    }
}

/** 4: the time picker's answer; 12: closing it. */
class IndexedAction(val hourState: IntStateHolder, val minuteState: IntStateHolder, val showState: MutableState, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(hour: Any?, minute: Any?) {
        // The casts assume non-null Ints. IndexedContent calls onConfirm only while its button is
        // enabled, which requires both values in range. The picker then closes.
        hourState.intValue = hour as Int
        minuteState.intValue = minute as Int
        showState.value = false
    }
}

class IndexedStateAction(val showState: MutableState, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Closes the picker without touching hour or minute.
        showState.value = false
    }
}

class EntryDialogRestart(
    val entry: ConsumptionEntry?, val drinks: List<*>, val definition: DrinkDefinition?, val capacity: DrinkCapacity?, val showWarnings: Boolean,
    val onSave: Function4<DrinkDefinition, Int, LocalTime, String, Unit>, val onDismiss: () -> Any?, val changed: Int, val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, flags: Int) {
        // The or 1 sets bit 0, which ConsumptionEntryRow passes to shouldExecute, so the restarted
        // body runs even when no parameter changed.
        EntryDialogs.ConsumptionEntryRow(entry, drinks, definition, capacity, showWarnings, onSave, onDismiss, c as Composer,
            ComposeUtils.updateChangedFlags(changed or 1), defaults)
    }
}

class TimeStateFactory(val hour: Int, val minute: Int) : () -> Any {
    /**
     * Builds the picker model from the hour and minute fixed at construction; NumberPickerRow
     * makes a new factory when either one changes.
     */
    override fun invoke() = TimePickerModel(hour, minute)
}

/** 12: the time picker's OK button; it gives the typed hour and minute to onConfirm. */
class IndexedContent(val kind: Int, val onConfirm: (Any?, Any?) -> Any?, val state: TimePickerModel) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        // The fields hold text. Non-numeric text gives null, and null fails the range checks
        // below, so OK stays disabled.
        val hour = (state.hour.value as String).toIntOrNull()
        val minute = (state.minute.value as String).toIntOrNull()
        val button = UiNode.emit(c, "button", c.text(R.string.today_ok))
        // Example: an hour of 24 or -1 disables OK, while 23:59 enables it.
        button.enabled = hour in 0..23 && minute in 0..59
        button.onClick = { onConfirm.invoke(hour, minute) }
    }
}

class TitleText(val title: String, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        UiNode.emit(c, "title", title)
    }
}

/** 8: the time picker's hour and minute fields. */
class TimePickerBody(val kind: Int, val state: TimePickerModel) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        // Each field writes its typed text straight into the model's hour or minute state,
        // unchecked; IndexedContent does the range check.
        for ((label, value) in listOf(R.string.today_hour to state.hour, R.string.today_minute to state.minute)) {
            val node = UiNode.emit(c, "textfield", c.text(label))
            node.value = value.value as String
            node.onValueChange = { value.value = it }
        }
    }
}

class TimePickerRestart(
    val title: String, val hour: Int, val minute: Int, val onConfirm: (Any?, Any?) -> Any?, val onDismiss: () -> Any?, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, flags: Int) {
        // Setting bit 0 with or 1 makes NumberPickerRow's shouldExecute run the body on restart,
        // as in the entry dialog.
        EntryDialogs.NumberPickerRow(title, hour, minute, onConfirm, onDismiss, c as Composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/** 0: the drink field's label; 1, 3: a drink's category badge; 2: a drink's name in the menu. */
class DrinkLambda(val drink: DrinkDefinition?, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        // Any kind other than 0 and 2 draws the category badge. Every kind except 0 needs a
        // non-null drink, or the !! throws.
        when (kind) {
            0 -> UiNode.emit(c, "text", c.text(R.string.today_drink))
            2 -> UiNode.emit(c, "text", drink!!.name)
            else -> CategoryUpdates.update(drink!!.category, null, 0L, c, 0, 6)
        }
    }

    companion object {
        /**
         * A shared instance for the field label, which needs no drink.
         */
        @JvmField val fieldStyle = DrinkLambda(null, 0)
    }
}

class ExpandedLambda(val expandedState: MutableState, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        // Shows an up arrow while the menu is open and a down arrow while it is closed.
        UiNode.emit(c, "icon", if (expandedState.value as Boolean) "\u25b2" else "\u25bc")
    }
}

class ExpandedToggle(val expandedState: MutableState, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only closes the menu; opening goes through the box's open callback in EntryFormContent.
        expandedState.value = false
    }
}

/** 4: the read-only drink field's onValueChange. */
class CallbackWrapper(val kind: Int) : (Any?) -> Unit {
    /**
     * Ignores every value, so typing cannot change the drink field.
     */
    override fun invoke(value: Any?) = Unit
}

/** Choosing a drink in the menu: it becomes the selection, its volume the volume text, and the menu closes. */
class DrinkItemAction(
    val drink: DrinkDefinition, val selectedDrink: MutableState, val volumeState: MutableState, val expandedState: MutableState, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selectedDrink.value = drink
        // Replaces any typed volume with the chosen drink's default volume.
        volumeState.value = drink.volumeMl.toString()
        expandedState.value = false
    }
}
