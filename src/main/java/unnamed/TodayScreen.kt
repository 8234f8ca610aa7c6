/*
 * Builds the today screen from a DrinkSource view model. show collects its drinks, entries,
 * summary and settings as state and keeps the adding and editing selections and a message host. It
 * also launches collection of the model's events into messages. DrinkListContent lays out the
 * limit card, a row per drink with its traffic light, and a row per today entry. Clicking a drink
 * or an entry sets adding or editing, which opens the entry dialog; saving or closing clears both.
 * StatusColors supplies colours and the light's symbol and words, switched by a composition local.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.R
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkCapacity
import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.DrinkDefinition
import de.landelio.potillus.domain.model.TrafficLight
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale

/** The main (today) screen: the limit card, the drinks and today's entries, the entry dialog and the snackbar. */
object TodayScreen {
    @JvmStatic
    fun show(app: PotillusApp, c: Composer) {
        val context = c.consume(AndroidLocals.LocalContext) as Context
        // The view model is looked up on the context's ViewModelStoreOwner; the factory builds a
        // DrinkSource from the app only when none is stored there yet.
        val vm = ViewModelProvider(context as ViewModelStoreOwner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = DrinkSource(app) as T
        })[DrinkSource::class.java]
        val drinks = Effects.collectAsState(vm.drinks, null, c).value as List<*>
        val entries = Effects.collectAsState(vm.entries, emptyList<ConsumptionEntry>(), c) as MutableState
        val summary = Effects.collectAsState(vm.summary, null, c) as MutableState
        // adding holds the drink chosen for a new entry and editing holds the entry being changed;
        // the dialog below shows while either is set.
        val adding = c.keep { StateUtils.mutableStateOf(null) }
        val editing = c.keep { StateUtils.mutableStateOf(null) }
        val host = c.keep { MessageHost() }
        // Each event is collected by a MessageFormatter built from the host and six localized
        // texts; show later emits the host's current value as the snackbar.
        val collect: suspend (Any?) -> Unit = {
            vm.events.collect(MessageFormatter(host, context.getString(R.string.today_added), context.getString(R.string.today_saved),
                context.getString(R.string.today_updated), context.getString(R.string.today_deleted),
                context.getString(R.string.today_failed), context.getString(R.string.today_error)))
        }
        Effects.LaunchedEffect(vm, collect as Function2<*, *, *>, c)
        val settings = Effects.collectAsState(vm.settings, null, c).value as AppSettings?
        val limits = summary.value as LimitSummary? ?: return
        // Today's and this week's grams and drink days, set against the daily, weekly and
        // drink-day limits from settings, feed both the lights and the dialog.
        val capacity = DrinkCapacity(limits.todayGrams, limits.settings.limitGrams, limits.weekGrams, limits.settings.weeklyLimitGrams,
            limits.drinkDays, limits.settings.maxDrinkDaysPerWeek)
        // While settings are still null the setting counts as off, so the coloured circles show by
        // default.
        c.provide(StatusColors.alternativeSymbols, settings?.alternativeStatusSymbols == true) {
            DrinkCapacityComposable(vm, entries, adding, editing, summary, capacity, drinks, ContentHelpers.localeOf(context)).invoke(InsetValues(), c, 0)
            val entry = editing.value as ConsumptionEntry?
            val drink = adding.value as DrinkDefinition?
            if (entry != null || drink != null) {
                // Clearing both closes the dialog whichever selection opened it.
                val close = { adding.value = null; editing.value = null }
                // The group is keyed by the edited entry, else by the chosen drink.
                c.startMovableGroup(5, entry ?: drink)
                // An edited entry takes precedence over a chosen drink. Saving passes entry, which
                // is null for a new one, to vm.save and then closes the dialog.
                EntryDialogs.ConsumptionEntryRow(entry, drinks, drink, capacity, true,
                    { d: DrinkDefinition, ml: Int, at: LocalTime, note: String -> vm.save(entry, d, ml, at, note); close.invoke() },
                    close, c as Composer, 0, 0)
                c.end(false)
            }
        }
        // The host's current message, if any, is emitted after everything else.
        host.current.value?.let { UiNode.emit(c, "snackbar", it as String) }
    }
}

/** The today list: the limit card, each drink with its grams and traffic light (a click opens the entry dialog), today's entries. */
class DrinkListContent(
    val drinkSource: DrinkSource, val adding: MutableState, val entries: MutableState, val editing: MutableState,
    val summary: MutableState, val capacity: DrinkCapacity, val drinks: List<*>, val locale: Locale,
) : (Any?) -> Unit {
    /**
     * Items come in order card, drinks, entries. Drink keys are the drink id and entry keys are
     * "entry" plus the entry id, keeping the two kinds apart.
     */
    override fun invoke(scope: Any?) {
        val list = scope as LazyListScope
        list.item("card", WeeklyLimitContent(locale, State { summary.value }, 0))
        for (drink in drinks.filterIsInstance<DrinkDefinition>()) {
            val grams = gramsOf(drink)
            // The light weighs this drink's grams against today's total, the weekly total and
            // drink days, each with its limit.
            val light = ScreenSupport.trafficLightFor(grams, capacity.todayGrams, capacity.dailyLimitGrams, capacity.weeklyTotalGrams,
                capacity.weeklyLimitGrams, capacity.drinkDaysThisWeek, capacity.maxDrinkDaysPerWeek)
            list.item(drink.id, { _: Any?, c: Composer, _: Int ->
                val row = UiNode.emit(c, "row", drink.name)
                // Selecting a drink sets adding, which makes show open the new-entry dialog.
                row.onClick = { adding.value = drink }
                row.content(c, { rowComposer: Composer, _: Int ->
                    CategoryUpdates.update(drink.category, null, 0L, rowComposer, 0, 6)
                    UiNode.emit(rowComposer, "text", rowComposer.text(R.string.today_drink_line, drink.volumeMl, AmountFormat.formatGrams(grams, locale)))
                    UiNode.emit(rowComposer, "status", StatusColors.lightStatus(light, rowComposer))
                }, null)
            })
        }
        for (entry in (entries.value as List<*>).filterIsInstance<ConsumptionEntry>()) {
            list.item("entry" + entry.id, { _: Any?, c: Composer, _: Int ->
                val time = LocalTime.ofInstant(Instant.ofEpochMilli(entry.timestampMillis), ZoneId.systemDefault())
                val row = UiNode.emit(c, "row", c.text(R.string.today_entry_line, time.hour, time.minute, entry.drinkName, entry.volumeMl,
                    AmountFormat.formatGrams(entry.gramsAlcohol, locale)))
                row.onClick = { editing.value = entry }
                // Deleting acts at once, with no confirmation step.
                UiNode.emit(c, "button", c.text(R.string.today_delete)).onClick = { drinkSource.delete(entry) }
            })
        }
    }
}

/** The category badge of a drink. */
object CategoryUpdates {
    @JvmStatic
    fun update(category: DrinkCategory, modifier: Modifier?, color: Long, c: Composer, changed: Int, defaults: Int) {
        UiNode.emit(c, "badge", category.name)
    }
}

/** The limit card's bars: a value against its limit, and drink days against the maximum. */
object LimitIndicators {
    @JvmStatic
    fun progressBar(value: Double, limit: Double, label: String, modifier: Any?, note: String?, c: Composer, changed: Int, defaults: Int) {
        // The note is appended after a space only when it is neither null nor empty.
        val bar = UiNode.emit(c, "progress", if (note.isNullOrEmpty()) label else "$label $note")
        // The percentage rounds to the nearest whole number and may exceed 100. For example, 15 g
        // against a 20 g limit gives 75 %; a limit of zero or less shows 0 %.
        bar.value = (if (limit > 0) Math.round(value / limit * 100) else 0).toString() + " %"
    }

    @JvmStatic
    fun drinkDaysBar(days: Int, max: Int, today: Boolean, modifier: Any?, note: String, c: Composer, changed: Int) {
        val bar = UiNode.emit(c, "progress", c.text(R.string.today_drink_days, days, max) + if (note.isEmpty()) "" else " " + c.text(R.string.today_since, note))
        // When today is a drink day, the bar's value is the today text instead of a figure.
        if (today) bar.value = c.text(R.string.today_drink_day_today)
    }
}

/** The status colours (ARGB in Compose's packed form), the traffic light's words and its symbol. */
object StatusColors {
    /**
     * The 32-bit ARGB value moves into the upper half of a Long, the packed form Compose uses for
     * sRGB colours.
     */
    @JvmStatic fun success(c: Composer) = 0xFF2E7D32L shl 32

    @JvmStatic fun warning(c: Composer) = 0xFFF9A825L shl 32

    @JvmStatic fun danger(c: Composer) = 0xFFC62828L shl 32

    /**
     * The when is exhaustive over the three lights, so a new TrafficLight value must get a text
     * here.
     */
    fun lightText(light: TrafficLight) = when (light) {
        TrafficLight.GREEN -> R.string.today_light_green
        TrafficLight.YELLOW -> R.string.today_light_yellow
        TrafficLight.RED -> R.string.today_light_red
    }

    /** Whether the "alternative status symbols" setting is on, as the today screen provides it. */
    @JvmField val alternativeSymbols = CompositionLocal(false)

    /** The light's symbol before its words: coloured circles, or with the setting on symbols told apart by their shape. */
    fun lightStatus(light: TrafficLight, c: Composer) = (if (c.consume(alternativeSymbols) == true) {
        when (light) { TrafficLight.GREEN -> "✓"; TrafficLight.YELLOW -> "!"; TrafficLight.RED -> "✗" }
    } else {
        when (light) { TrafficLight.GREEN -> "🟢"; TrafficLight.YELLOW -> "🟡"; TrafficLight.RED -> "🔴" }
    }) + " " + c.text(lightText(light))
}
