/*
 * Lists the drink catalogue and edits it through a view model that ViewModelProvider keeps per
 * activity, so its flows outlive recomposition. The screen collects drinks and refused as state
 * and emits one row per drink. The dialog opens while dialog holds Unit, for a new drink, or a
 * DrinkDefinition, to edit it. The dialog's save clears refused, saves and closes.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.R
import de.landelio.potillus.data.db.dao.DrinkDao
import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.DrinkDefinition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The drink catalogue: saves new and edited drinks, toggles favourites, deletes drinks no entry uses. */
class DrinksViewModel(private val dao: DrinkDao) : ViewModel() {
    val drinks = dao.getAll().map { list -> list.map { it.toDomain() } }

    /** The name and entry count of the drink whose deletion was refused. */
    val refused = MutableStateFlow<Pair<String, Int>?>(null)

    /**
     * With existing null, a fresh definition takes DrinkDefinition's defaults for the other
     * fields. Otherwise copy keeps the id and the preset and favourite flags and replaces only the
     * edited fields.
     */
    fun save(existing: DrinkDefinition?, name: String, volumeMl: Int, percent: Double, category: DrinkCategory) = viewModelScope.launch {
        if (existing == null) {
            dao.insert(DrinkDefinition(name = name, volumeMl = volumeMl, alcoholPercent = percent, category = category).toEntity())
        } else {
            dao.update(existing.copy(name = name, volumeMl = volumeMl, alcoholPercent = percent, category = category).toEntity())
        }
    }

    fun toggleFavorite(drink: DrinkDefinition) = viewModelScope.launch { dao.update(drink.copy(isFavorite = !drink.isFavorite).toEntity()) }

    fun delete(drink: DrinkDefinition) = viewModelScope.launch {
        // The entry count is read first. A drink used by any entry is kept, and refused names it
        // with that count; an unused drink is deleted and refused cleared.
        val count = dao.countEntriesByDrinkId(drink.id)
        refused.value = if (count > 0) drink.name to count else null
        if (count == 0) dao.delete(drink.toEntity())
    }
}

/**
 * Alcohol grams are percent/100 times ml times 0.789 g/ml, rounded to one decimal. 500 ml at 5 %
 * gives 19.725; times 10 that rounds to 197, so 19.7 g.
 */
fun gramsOf(drink: DrinkDefinition, volumeMl: Int = drink.volumeMl) = Math.round(drink.alcoholPercent / 100.0 * volumeMl * 0.789 * 10.0) / 10.0

/** The drinks screen: the list with grams, favourite and delete per drink, and the create/edit dialog. */
fun DrinksScreen(activity: ComponentActivity, app: PotillusApp, composer: Composer) {
    val vm = ViewModelProvider(activity, viewModelFactory {
        initializer { DrinksViewModel((app.drinksLazy.value as DrinkRepository).drinkDao) }
    })[DrinksViewModel::class.java]
    val drinks = Effects.collectAsState(vm.drinks, emptyList<DrinkDefinition>(), composer).value as List<DrinkDefinition>
    val refused = Effects.collectAsState(vm.refused, null, composer).value as Pair<*, *>?
    val dialog: MutableState = composer.keep { StateUtils.mutableStateOf(null) }
    UiNode.emit(composer, "title", activity.getString(R.string.drinks_title))
    UiNode.emit(composer, "button", activity.getString(R.string.drinks_add)).onClick = { dialog.value = Unit }
    // The entry count picks the plural form and also fills the format arguments, together with the
    // name.
    if (refused != null) UiNode.emit(composer, "snackbar", activity.resources.getQuantityString(R.plurals.drinks_in_use, refused.second as Int, refused.first, refused.second))
    for (drink in drinks) {
        val row = UiNode.emit(composer, "row", null)
        val label = UiNode(
            "item", "${drink.name}, ${drink.volumeMl} ml, ${drink.alcoholPercent} %, ${String.format("%.1f", gramsOf(drink))} g",
        )
        label.onClick = { dialog.value = drink }
        val favorite = UiNode("iconbutton", activity.getString(R.string.drinks_favorite) + " " + drink.name)
        favorite.checked = drink.isFavorite
        favorite.onCheckedChange = { vm.toggleFavorite(drink) }
        val delete = UiNode("iconbutton", activity.getString(R.string.drinks_delete) + " " + drink.name)
        delete.onClick = { vm.delete(drink) }
        row.children.addAll(listOf(label, favorite, delete))
    }
    // With no pending target, the function returns before the dialog is built.
    val target = dialog.value ?: return
    val existing = target as? DrinkDefinition
    // Keying the group by the target keys the dialog's remembered state to it, so switching to
    // another drink does not carry over the previous drink's fields.
    composer.startMovableGroup(2, target)
    DrinkEditDialog.DrinkItemRow(existing, { name: String, volumeMl: Int, percent: Double, category: DrinkCategory ->
        vm.refused.value = null
        vm.save(existing, name, volumeMl, percent, category)
        dialog.value = null
    }, { dialog.value = null }, composer as Composer, 0)
    composer.end(false)
}
