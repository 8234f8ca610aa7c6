/*
 * Composes the statistics screen from small function objects. StatsRoute builds the DataSource
 * view model and passes the week, month, year and help actions to ScreenSupport.StatisticsScreen,
 * which uses the top bar, body, event and dialog pieces defined here. The body reads a
 * ConsumptionReport from state and emits figures and charts, while its two buttons only raise
 * dialog flags. DateRangeConfirm later lowers a flag and asks the DataSource to show a range or
 * export a PDF. Each event is consumed once by clearing its state after handling. The Restart
 * classes repeat a composable call with bit 0 of the changed flags set.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import de.landelio.potillus.R
import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

// The statistics screen's own lambdas (top bar, body, events, dialogs), called from ScreenSupport.StatisticsScreen.

private fun State.set(value: Any?) = (this as MutableState).setValue(value)

/**
 * Wraps onClick so that the node's callback yields Unit.
 */
private fun button(composer: Composer, text: String, onClick: () -> Unit) {
    UiNode.emit(composer, "button", text).onClick = { onClick(); Unit }
}

/** The top bar (variant 1): title and the four actions week, month, year and help. */
class StatsTopBar(private val weekAction: Any, private val monthAction: Any, private val yearAction: Any, private val helpAction: Any, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        val bar = UiNode.emit(composer, "topbar", context.getString(R.string.stats_title))
        val texts = intArrayOf(R.string.stats_week, R.string.stats_month, R.string.stats_year, R.string.help)
        // Labels are taken from texts by index, so the actions must arrive in week, month, year,
        // help order. Each action must be a Function0, or the cast fails.
        listOf(weekAction, monthAction, yearAction, helpAction).forEachIndexed { i, action ->
            bar.add(UiNode("button", context.getString(texts[i])).also { it.onClick = action as Function0<*> })
        }
        return Unit
    }
}

/** The report body (variant 2): period, figures, charts and the two date-range actions. */
class StatsReportBody(private val report: State, private val ds: DataSource, private val locale: Locale, private val rangeShown: State,
    private val pdfShown: State, private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        val r = report.value as ConsumptionReport
        // With an empty series the period line is skipped; otherwise it spans the first and last
        // chart keys.
        if (r.series.isNotEmpty()) {
            UiNode.emit(composer, "text", context.getString(R.string.stats_period, r.series.first().key, r.series.last().key))
        }
        button(composer, context.getString(R.string.stats_custom)) { rangeShown.set(true) }
        button(composer, context.getString(R.string.stats_pdf)) { pdfShown.set(true) }
        // Grams are formatted in the given locale, so 12.34 shows as 12.3 g in English and 12,3 g
        // in German.
        val g = { v: Double -> String.format(locale, "%.1f g", v) }
        // The trend shows a signed whole percent followed by an arrow only for UP or DOWN; 12.6
        // with UP gives +13 % ↑, for example. Any other trend adds no arrow.
        val rows = listOf(R.string.stats_total to g(r.totalGrams), R.string.stats_avg_day to g(r.averagePerDay),
            R.string.stats_avg_drink_day to g(r.averagePerDrinkingDay), R.string.stats_over_daily to "${r.daysOverDailyLimit}",
            R.string.stats_over_weekly to "${r.daysOverWeeklyLimit}", R.string.stats_over_drink_days to "${r.daysOverDrinkDayLimit}",
            R.string.stats_free_days to "${r.missingDays}", R.string.stats_streak to "${r.currentStreak}",
            R.string.stats_longest to "${r.longestStreak}", R.string.stats_trend to String.format(locale, "%+.0f %%", r.trendPercent) +
                mapOf(RiskLevel.UP to " ↑", RiskLevel.DOWN to " ↓").getOrDefault(r.trend, ""))
        for ((label, value) in rows) ScreenSupport.LabelWithValue(context.getString(label), value, 0L, composer, 0, 4)
        val monthly = r.period == ReportPeriod.MONTHLY
        // When total grams are zero or less, no bars are drawn, even if the series has days.
        val bars = if (r.totalGrams > 0) r.series else emptyList()
        // Monthly keys are read as year-month, parsed as the first day of that month and shown as
        // a short month name. Other keys keep the text from index 8 with leading zeros removed, so
        // a key ending in 07 gives 7.
        val barLabel = { e: Any? ->
            val key = (e as ChartEntry).key
            if (monthly) LocalDate.parse("$key-01").month.getDisplayName(TextStyle.SHORT, locale) else key.substring(8).trimStart('0')
        }
        // When the report has no limits, 0.0 is passed as the limit value.
        DrinkChartsKt.drawBarChart(bars, r.limits?.limitGrams ?: 0.0, barLabel, Modifier.INSTANCE, !monthly, false, composer, 0)
        DrinkChartsKt.drawCategoryBreakdown(r.categoryGrams, Modifier.INSTANCE, composer, 0)
        // Eight slot labels, from 0 through 21 in steps of 3.
        val slots = ArrayList((0 until 8).map { "${it * 3}" })
        DrinkChartsKt.drawValueChart(r.timeSlots, ChartLabels(slots), Modifier.INSTANCE, true, null, composer, 0)
        // DayOfWeek.of takes 1 for Monday through 7 for Sunday and throws outside that range.
        val days = ArrayList(r.weekdays.map { DayOfWeek.of(it).getDisplayName(TextStyle.SHORT, locale) })
        // Missing weekday averages are drawn as 0.0.
        DrinkChartsKt.drawValueChart(r.weekdayAverages.map { it ?: 0.0 }, ChartLabels(days), Modifier.INSTANCE, true,
            context.getString(R.string.stats_weekdays_title), composer, 0)
        return Unit
    }
}

/** One-shot events: 0 shows a message, 1 shares the PDF report, 2 is cleared. */
class StatsEventEffect(private val context: Context, private val ds: DataSource, private val event: State, unused: Any?, private val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // A null event does nothing and leaves the state as it is. Any other event is handled and
        // then cleared, so it fires only once.
        val value = event.value ?: return Unit
        // Variants other than 0 and 1 go straight to clearing the event.
        when (variant) {
            0 -> Toast.makeText(context, (value as ScreenMessage).text, Toast.LENGTH_LONG).show()
            1 -> {
                val share = value as ShareReportEvent
                // The file is exposed through the FileProvider authority formed from the package
                // name plus .reports, and the read-grant flag lets the chosen app open it.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".reports", File(share.path))
                val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                    .putExtra(Intent.EXTRA_TITLE, share.fileName).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(send, share.fileName))
            }
        }
        event.set(null)
        return Unit
    }
}

/** Date-range confirm: 1 shows that range, 0 makes its PDF report. */
class DateRangeConfirm(private val ds: DataSource, private val shown: State, private val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(from: Any?, to: Any?): Any? {
        // The dialog flag is lowered before the request. Variant 1 selects the range, and any
        // other variant exports a PDF for it.
        shown.set(false)
        if (variant == 1) ds.selectRange(from as String, to as String) else ds.exportPdf(from as String, to as String)
        return Unit
    }
}

class DialogDismiss(private val shown: State, private val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        shown.set(false)
        return Unit
    }
}

/** A dialog flag, first false. */
class DialogFlagFactory(private val variant: Int) : () -> Any? {
    /**
     * Each call returns a new flag that starts false.
     */
    override fun invoke(): Any? = StateUtils.mutableStateOf(false)
}

/** The date-range dialog's title (variant 3). */
class DialogButtonContent(private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        UiNode.emit(composer, "title", (composer.consume(AndroidLocals.LocalContext) as Context).getString(R.string.stats_custom))
        return Unit
    }
}

/** The date-range dialog's content (variant 1): the picker, cancel, and OK once both days are set. */
class SlotAction(private val state: DateRangeModel, private val onDismiss: () -> Any?, private val onConfirm: (Any?, Any?) -> Any?,
    private val complete: Boolean, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        // The picker fields are emitted before the buttons, so they come first in node order.
        state.fields(composer)
        button(composer, context.getString(android.R.string.cancel)) { onDismiss.invoke() }
        val ok = UiNode.emit(composer, "button", context.getString(android.R.string.ok))
        // OK stays disabled until complete is true. Its click requires both millis to be set,
        // since !! throws on null.
        ok.enabled = complete
        ok.onClick = {
            val day = { m: Long? -> Instant.ofEpochMilli(m!!).atZone(ZoneOffset.UTC).toLocalDate().toString() }
            onConfirm.invoke(day(state.startMillis), day(state.endMillis))
        }
        return Unit
    }
}

class DateRangeRestart(private val start: String, private val end: String, private val onConfirm: (Any?, Any?) -> Any?,
    private val onDismiss: () -> Any?, private val changed: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Reruns DateRangeField with the captured arguments, setting bit 0 of changed as the other
     * Restart classes do.
     */
    override fun invoke(c: Any?, force: Any?): Any? =
        DateRangeDialog.DateRangeField(start, end, onConfirm, onDismiss, c as Composer, changed or 1)
}

class StatsScreenRestart(private val ds: DataSource, private val weekAction: () -> Any?, private val monthAction: () -> Any?, private val yearAction: () -> Any?, private val helpAction: () -> Any?,
    private val changed: Int, private val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Reruns StatisticsScreen with the captured view model and actions, with bit 0 of changed set.
     */
    override fun invoke(c: Any?, force: Any?): Any? = ScreenSupport.StatisticsScreen(ds, weekAction, monthAction, yearAction, helpAction, c as Composer, changed or 1)
}

class LabelWithValueRestart(private val label: String, private val value: String, private val color: Long, private val changed: Int,
    private val defaults: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Reruns LabelWithValue with the captured label, value and color, with bit 0 of changed set.
     */
    override fun invoke(c: Any?, force: Any?): Any? =
        ScreenSupport.LabelWithValue(label, value, color, c as Composer, changed or 1, defaults)
}

/**
 * Adapts a Unit block to the Function0 returning Any? that StatisticsScreen's actions expect.
 */
private fun action(block: () -> Unit) = object : () -> Any? {
    override fun invoke(): Any? = block()
}

/** The statistics route: its view model, top-bar actions (week, month, year, help) and screen. */
object StatsRoute {
    @JvmStatic fun show(activity: androidx.activity.ComponentActivity, app: de.landelio.potillus.PotillusApp,
        navigate: Function1<Any?, Unit>, composer: Composer) {
        // The factory ignores modelClass and always builds a DataSource from the app's settings,
        // entries and drinks repositories.
        val factory = object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = DataSource(app,
                app.settingsLazy.value as SettingsRepository, app.entriesLazy.value as Repository, app.drinksLazy.value as DrinkRepository) as T
        }
        // Scoped to the activity, so the same DataSource survives recompositions and configuration
        // changes.
        val vm = androidx.lifecycle.ViewModelProvider(activity, factory)[DataSource::class.java]
        // Help navigates by the plain route name string rather than by a route object.
        ScreenSupport.StatisticsScreen(vm, action { vm.selectPeriod(PeriodType.WEEK) }, action { vm.selectPeriod(PeriodType.MONTH) },
            action { vm.selectPeriod(PeriodType.YEAR) }, action { navigate.invoke("Help") }, composer, 0)
    }
}
