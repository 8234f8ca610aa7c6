/*
 * Builds the settings screen as emitted UI nodes. It gets a SettingsViewModel through an
 * activity-scoped factory, reads its settings state, and emits rows whose callbacks save a changed
 * copy of the current AppSettings on the view model's scope. Three remembered flags drive the
 * date, day-change time and weight dialogs: each flag is handed to a SettingsScreen call, and the
 * replace groups below show the matching dialog while the flag is true. The backup actions are
 * emitted last. keep and node are small Composer helpers for remembered state and node emission.
 */
package unnamed

import de.landelio.potillus.PotillusApp
import de.landelio.potillus.R
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ThemeMode
import java.time.LocalDate
import java.util.Locale
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch

/** Remembers what make gives on the first pass. */
internal fun <T> Composer.keep(make: () -> T): T {
    // Returns the remembered slot value, calling make and storing its result only while the slot
    // still holds the Empty marker, so make runs once per slot position.
    var held = rememberedValue()
    if (held === ComposerCompanion.Empty) {
        held = make()
        updateRememberedValue(held)
    }
    @Suppress("UNCHECKED_CAST")
    return held as T
}

/**
 * Emits a node with the given role and text, then runs setup on it to fill in its values and
 * callbacks.
 */
internal fun Composer.node(role: String, text: String?, setup: UiNode.() -> Unit = {}) = UiNode.emit(this, role, text).apply(setup)

/** The settings screen: every setting SettingsViewModel saves, the rows of SettingsScreen with their dialogs, then the backup actions. */
object SettingsRoute {
    // Each language tag is paired with its name written in that language; for example, de gives
    // Deutsch.
    private val languages = listOf("en", "de").map { LocaleEntry(it, Locale.forLanguageTag(it).let { l -> l.getDisplayLanguage(l) }) }

    @JvmStatic
    fun show(app: PotillusApp, c: Composer) {
        // The factory builds the view model from the app's entry and settings repositories on
        // first request. Later compositions get the same instance for this activity.
        val vm = ViewModelProvider(c.consume(AndroidLocals.LocalContext) as ComponentActivity, viewModelFactory {
            initializer { SettingsViewModel(app.entriesLazy.value as Repository, app, app.settingsLazy.value as SettingsRepository) }
        })[SettingsViewModel::class.java]
        val ui = Effects.collectAsState(vm.settingsFlow, null, c).value as SettingsUiState
        val settings = ui.settings
        val scope = vm.viewModelScope
        // Each save is launched on the view model scope, so the write outlives the composition and
        // the callback returns at once.
        val save = { s: AppSettings -> scope.launch { vm.saveSettings(s) }; Unit }
        fun text(id: Int) = StringResources.stringResource(id, c)

        c.node("title", text(R.string.nav_settings))
        c.node("text", text(R.string.settings_theme))
        // zip pairs theme values with labels by position, so the label order must match
        // ThemeMode's declaration order. Any value beyond the third would get no row.
        for ((mode, label) in ThemeMode.values().zip(listOf(R.string.settings_theme_system, R.string.settings_theme_light, R.string.settings_theme_dark))) {
            c.node("radio", text(label)) { checked = settings.themeMode == mode; onClick = { save(settings.copy(themeMode = mode)) } }
        }
        c.node("textfield", text(R.string.settings_daily_limit)) {
            // Shows the pending typed value when there is one, else the saved value. removeSuffix
            // turns 2500.0 into 2500 but leaves 12.5 unchanged.
            value = (ui.dailyLimitGrams ?: settings.dailyLimitGrams).toString().removeSuffix(".0")
            // Unparsable text stores null as the pending value and saves nothing; "12,5" parses to
            // null, for example. A valid number both updates the pending value and saves.
            onValueChange = { t: Any? -> (t as String).toDoubleOrNull().also { vm.dailyLimitState.value = it }?.let { save(settings.copy(dailyLimitGrams = it)) } }
        }
        c.node("textfield", text(R.string.settings_weekly_limit)) {
            value = (ui.weeklyLimitGrams ?: settings.weeklyLimitGrams).toString().removeSuffix(".0")
            onValueChange = { t: Any? -> (t as String).toDoubleOrNull().also { vm.weeklyLimitState.value = it }?.let { save(settings.copy(weeklyLimitGrams = it)) } }
        }
        c.node("textfield", text(R.string.settings_max_drink_days)) {
            value = settings.maxDrinkDaysPerWeek.toString()
            // Text that is not an integer is ignored, and no range check limits the day count
            // before it is saved.
            onValueChange = { t: Any? -> (t as String).toIntOrNull()?.let { save(settings.copy(maxDrinkDaysPerWeek = it)) } }
        }
        c.node("switch", text(R.string.settings_lock)) { checked = settings.biometricEnabled; onCheckedChange = { v: Any? -> save(settings.copy(biometricEnabled = v as Boolean)) } }
        c.node("switch", text(R.string.settings_screenshots)) { checked = settings.allowScreenshots; onCheckedChange = { v: Any? -> save(settings.copy(allowScreenshots = v as Boolean)) } }
        c.node("switch", text(R.string.settings_status_symbols)) {
            checked = settings.alternativeStatusSymbols; onCheckedChange = { v: Any? -> save(settings.copy(alternativeStatusSymbols = v as Boolean)) }
        }
        c.node("text", text(R.string.settings_language))
        // Picking a language only saves it. The locale itself is applied where the settings flow
        // is collected.
        for (entry in languages) c.node("radio", entry.autonym) { checked = settings.language == entry.tag; onClick = { save(settings.copy(language = entry.tag)) } }

        val dateOpen = c.keep { StateUtils.mutableStateOf(false) }
        val timeOpen = c.keep { StateUtils.mutableStateOf(false) }
        val weightOpen = c.keep { StateUtils.mutableStateOf(false) }
        SettingsScreen(dateOpen, settings, 5).invoke(null, c, 0)
        SettingsScreen(timeOpen, settings, 4).invoke(null, c, 0)
        SettingsScreen(weightOpen, settings, 3).invoke(null, c, 0)
        // Each dialog sits in its own replace group with a distinct key, so showing or hiding one
        // does not shift the slots of the others.
        c.startReplaceGroup(1)
        // The date is saved only when it parses with the app's date formatter. Otherwise nothing
        // changes, and the dialog still closes.
        if (dateOpen.value == true) textDialog(c, text(R.string.settings_date_field), settings.statsFromDate, dateOpen) { t ->
            runCatching { LocalDate.parse(t, DateUtils.dateFormatter) }.onSuccess { save(settings.copy(statsFromDate = t)) }
        }
        c.end(false)
        c.startReplaceGroup(3)
        // The time goes through SendSettingsCommand on the view model scope rather than through
        // save. Both confirm and cancel close the dialog.
        if (timeOpen.value == true) EntryDialogs.NumberPickerRow(
            text(R.string.settings_day_change_label), settings.dayChangeHour, settings.dayChangeMinute,
            { h, m -> scope.launch { SendSettingsCommand(vm, h as Int, m as Int).run() }; timeOpen.setValue(false) },
            { timeOpen.setValue(false) }, c as Composer, 0,
        )
        c.end(false)
        c.startReplaceGroup(2)
        // The weight field starts empty rather than showing the stored weight, and non-numeric
        // text saves nothing.
        if (weightOpen.value == true) textDialog(c, text(R.string.settings_weight_field), "", weightOpen) { t ->
            t.toDoubleOrNull()?.let { save(settings.copy(weightKg = it)) }
        }
        c.end(false)
        backupActions(vm, c)
    }

    /** A dialog with one text field; OK hands its text to ok and closes. */
    private fun textDialog(c: Composer, label: String, initial: String, open: SnapshotState, ok: (String) -> Unit) {
        // The typed text is remembered in the dialog's own slot and is seeded from initial only on
        // first composition.
        val typed = c.keep { StateUtils.mutableStateOf(initial) }
        val dialog = c.node("dialog", null) { onDismissRequest = { open.setValue(false) } }
        dialog.add(UiNode("textfield", label).apply { value = typed.value as String; onValueChange = { t: Any? -> typed.setValue(t) } })
        // OK passes the current text to ok before closing. Dismissing closes the dialog without
        // calling ok.
        dialog.add(UiNode("button", StringResources.stringResource(android.R.string.ok, c)).apply { onClick = { ok(typed.value as String); open.setValue(false) } })
    }
}

/** The settings screen's backup and CSV actions. */
fun backupActions(vm: SettingsViewModel, c: Composer) = BackupRoute.show(vm, c)
