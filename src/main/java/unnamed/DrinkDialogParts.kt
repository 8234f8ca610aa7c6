/*
 * Supplies the drink dialog's slot contents and its restart block. All of them work on the
 * MutableState fields that DrinkItemRow remembers. The form writes user input straight into those
 * states. The confirm action reads name and category from them, while volume and percent arrive
 * already parsed. The title depends only on whether a definition is given.
 */
package unnamed

import de.landelio.potillus.R
import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.DrinkDefinition
import java.util.Locale

/** The drink dialog's confirm button: enabled while the input is valid, it hands the fields to onSave. */
class DrinkConfirmAction(
    val volume: Int?, val percent: Double?, val onSave: Function4<String, Int, Double, DrinkCategory, Unit>,
    val inputValid: Boolean, val nameState: MutableState, val categoryState: MutableState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val button = UiNode.emit(composer, "button", composer.text(R.string.drinks_save))
        button.enabled = inputValid
        // The !! rely on the caller, which sets inputValid only when both volume and percent have
        // been parsed.
        button.onClick = { onSave(nameState.value as String, volume!!, percent!!, categoryState.value as DrinkCategory) }
    }
}

class DrinkTitleContent(val definition: DrinkDefinition?, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A null definition shows the new-drink title; any other value shows the edit title.
        UiNode.emit(composer, "title", composer.text(if (definition == null) R.string.drinks_new else R.string.drinks_edit))
    }
}

/** The drink dialog's fields, each with its message while invalid, the category menu and the grams preview. */
class DrinkFormContent(
    val volumeValid: Boolean, val percentValid: Boolean, val grams: Double?, val nameState: MutableState,
    val volumeState: MutableState, val percentState: MutableState, val expandedState: MutableState,
    val categoryState: MutableState, val locale: Locale,
) : Function2<Composer, Int, Unit> {
    private fun field(composer: Composer, label: Int, state: MutableState, valid: Boolean, message: Int) {
        val node = UiNode.emit(composer, "textfield", composer.text(label))
        node.value = state.value as String
        // Each edit replaces the state's text, and the caller reads these states again on its next
        // composition to revalidate.
        node.onValueChange = { state.value = it }
        // The message appears after the field only while its check fails.
        if (!valid) UiNode.emit(composer, "error", composer.text(message))
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The name check is a non-blank test done here, unlike volume and percent, whose validity
        // is passed in.
        field(composer, R.string.drinks_name, nameState, (nameState.value as String).isNotBlank(), R.string.drinks_name_required)
        field(composer, R.string.drinks_volume, volumeState, volumeValid, R.string.drinks_volume_range)
        field(composer, R.string.drinks_percent, percentState, percentValid, R.string.drinks_percent_range)
        val menu = UiNode.emit(composer, "dropdown", composer.text(R.string.drinks_category))
        menu.value = (categoryState.value as DrinkCategory).name
        // Toggles the menu; choosing a category below also closes it.
        menu.onClick = { expandedState.value = !(expandedState.value as Boolean) }
        if (expandedState.value as Boolean) {
            // The menu lists every DrinkCategory in declaration order.
            for (category in DrinkCategory.values()) {
                UiNode.emit(composer, "menuitem", category.name).onClick = {
                    categoryState.value = category
                    expandedState.value = false
                }
            }
        }
        // The preview appears only when the caller computed grams.
        if (grams != null) UiNode.emit(composer, "text", composer.text(R.string.drinks_grams, AmountFormat.formatGrams(grams, locale)))
    }
}

class DrinkDialogRestart(
    val definition: DrinkDefinition?, val onSave: Function4<String, Int, Double, DrinkCategory, Unit>,
    val onDismiss: Function0<Unit>, val changed: Int, val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the saved changed value with bit 0 set and ignores the changedFlags it receives.
        DrinkEditDialog.DrinkItemRow(definition, onSave, onDismiss, composer as Composer, changed or 1)
    }
}
