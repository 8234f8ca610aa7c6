/*
 * Holds the callbacks that the chart composables pass to drawing and semantics. Drawers paint
 * bars, arcs and swatches on a DrawScope, and restart blocks call the chart functions again with
 * their saved arguments. Fixed colours and number formats complete the set. In both bar drawers,
 * bar height is value / axisMax of the canvas height, and each bar takes 70 % of its slot with a
 * 15 % margin on the left.
 */
package unnamed

import android.content.Context
import de.landelio.potillus.domain.model.DrinkCategory
import java.util.Locale

// The chart composables' own lambdas: drawers, semantics, restarts, colours and number formats.

object ChartColors {
    /**
     * Both colours ignore the composer and return fixed ARGB values.
     */
    @JvmStatic fun outlineColor(composer: Composer): Long = MathUtils.color(0xFF79747EL)
    @JvmStatic fun accentColor(composer: Composer): Long = MathUtils.color(0xFFB3261EL)
}

object NumberFormats {
    @JvmStatic fun formatAmount(value: Double, locale: Locale): String = GramFormat.formatOneDecimal(value, locale)
    @JvmStatic fun formatPercent(value: Double, locale: Locale): String = GramFormat.formatWholeNumber(value, locale)
}

object LocaleHelpers {
    @JvmStatic fun currentLocale(context: Context): Locale = ContentHelpers.localeOf(context)
}

/** The chart's content description. */
class DescriptionSemantics(private val description: String, private val variant: Int) : Function1<Any?, Any?> {
    /**
     * Writes the description into the node's text, so the whole chart reads as one string.
     */
    override fun invoke(node: Any?): Any? {
        (node as UiNode).text = description
        return Unit
    }
}

/** Larger amounts first. */
class ValueComparator(private val variant: Int) : Comparator<Any?> {
    /**
     * Compares b to a, so sorting with it gives descending values. Both values must be Double.
     */
    override fun compare(a: Any?, b: Any?) =
        ((b as Map.Entry<*, *>).value as Double).compareTo((a as Map.Entry<*, *>).value as Double)
}

private fun colorOf(category: DrinkCategory) = (DrinkChartsKt.categoryColors[category] as ColorValue).value

/** Bars over the axis maximum, grid lines, and the limit line with its value when shown. */
class BarChartDrawer(private val entries: List<*>, private val extendedRange: Boolean, private val showReference: Boolean,
    private val reference: Double, private val axisMax: Double, private val lineColor: Long, private val labelArgb: Int,
    private val referenceColor: Long, private val gridColor: Long, private val barColor: Long, private val locale: Locale) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val s = scope as DrawScope
        // Draws three grid lines at a quarter, a half and three quarters of the height, plus a
        // base line along the bottom.
        for (i in 1..3) s.drawLine(gridColor, 0f, s.height * i / 4, s.width, s.height * i / 4)
        s.drawLine(lineColor, 0f, s.height, s.width, s.height)
        // With no entries, slot is infinite (float width / 0), but the loop below then draws
        // nothing.
        val slot = s.width / entries.size
        // For example, value 30 with axisMax 60 on a 200 px canvas gives a 100 px bar, and a value
        // above axisMax reaches past the top.
        entries.forEachIndexed { i, e ->
            val h = ((e as ChartEntry).value / axisMax * s.height).toFloat()
            // The arguments are left, top, width and height. With a slot of 100, bar i starts at i
            // * 100 + 15 and is 70 wide.
            s.drawRect(barColor, i * slot + slot * 0.15f, s.height - h, slot * 0.7f, h)
        }
        // The limit line is drawn only when it is enabled and positive, and its label sits at the
        // line's left end.
        if (showReference && reference > 0) {
            val y = (s.height - reference / axisMax * s.height).toFloat()
            s.drawLine(referenceColor, 0f, y, s.width, y)
            s.drawText(NumberFormats.formatAmount(reference, locale) + " g", 0f, y, labelArgb)
        }
        return Unit
    }
}

/** One arc a category, in its colour, sized by its share of the total. */
class BreakdownDrawer(private val entries: List<*>, private val total: Double) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        // The first arc starts at -90°, the top, and each later arc begins where the previous one
        // ended.
        var start = -90f
        for (e in entries) {
            val entry = e as Map.Entry<*, *>
            // For example, 25 g of a 100 g total sweeps 90°. A total of 0 gives infinite or NaN
            // sweeps.
            val sweep = ((entry.value as Double) / total * 360).toFloat()
            (scope as DrawScope).drawArc(colorOf(entry.key as DrinkCategory), start, sweep)
            start += sweep
        }
        return Unit
    }
}

class SwatchDrawer(private val variant: Int, private val category: DrinkCategory) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val s = scope as DrawScope
        // Fills the whole canvas with the category's colour. The cast throws if categoryColors has
        // no entry for the category.
        s.drawRect(colorOf(category), 0f, 0f, s.width, s.height)
        return Unit
    }
}

/** A bar for each value, with the value above the positive ones. */
class ValueChartBlock(private val values: List<*>, private val headroom: Boolean, private val labelArgb: Int,
    private val axisMax: Double, private val barColor: Long, private val locale: Locale) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val s = scope as DrawScope
        val slot = s.width / values.size
        values.forEachIndexed { i, v ->
            val value = (v as Number).toDouble()
            val h = (value / axisMax * s.height).toFloat()
            s.drawRect(barColor, i * slot + slot * 0.15f, s.height - h, slot * 0.7f, h)
            // Only positive values get a label, drawn at the slot's left edge at the top of the
            // bar.
            if (value > 0) s.drawText(NumberFormats.formatAmount(value, locale), i * slot, s.height - h, labelArgb)
        }
        return Unit
    }
}

class BarChartRestart(private val entries: List<*>, private val reference: Double, private val labelFor: Function1<*, *>,
    private val modifier: Modifier, private val showReference: Boolean, private val extendedRange: Boolean,
    private val changed: Int, private val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Calls the chart again with the saved changed flags, setting bit 0 with "or 1".
     */
    override fun invoke(c: Any?, force: Any?): Any? = DrinkChartsKt.drawBarChart(entries, reference, labelFor, modifier,
        showReference, extendedRange, c as Composer, changed or 1)
}

class BreakdownRestart(private val totals: Map<*, *>, private val modifier: Modifier, private val changed: Int,
    private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, force: Any?): Any? = DrinkChartsKt.drawCategoryBreakdown(totals, modifier, c as Composer, changed or 1)
}

class ValueChartRestart(private val values: List<*>, private val labelFor: Function1<*, *>, private val modifier: Modifier,
    private val headroom: Boolean, private val title: String?, private val changed: Int, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, force: Any?): Any? =
        DrinkChartsKt.drawValueChart(values, labelFor, modifier, headroom, title, c as Composer, changed or 1)
}
