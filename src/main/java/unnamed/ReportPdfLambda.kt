/*
 * Builds a text-only PDF report and stores it in the app's cache directory. invoke runs write and
 * wraps either the returned path or any Exception in a BoxedResult, so callers receive failures as
 * values instead of throws. write totals grams per logical date, feeds those day totals to
 * ConsumptionReportCalculation, turns the result and each entry into text lines, and draws them
 * onto pages.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import de.landelio.potillus.R
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary
import de.landelio.potillus.domain.model.LimitInfo
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object ReportDateFormat {
    @JvmField val FORMATTER: DateTimeFormatter = Formats.FORMATTER
}

/** Writes the PDF report of [from]..[to]: the period's figures, then every entry. Gives the file's path. */
class ReportPdfLambda(
    private val context: Context,
    private val entries: List<*>,
    private val items: List<*>,
    private val settings: AppSettings,
    private val from: String,
    private val to: String,
    completion: Continuation,
) : Lambda2 {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        BoxedResult(try { write() } catch (e: Exception) { BoxedFailure(e) })

    private fun write(): String {
        val list = entries.map { it as ConsumptionEntry }
        // Entries are grouped by logicalDate and their grams summed, so entries of 10 g and 8 g on
        // one date give one DaySummary of 18 g; sorting by date puts the days in order.
        val days = list.groupBy { it.logicalDate }.map { (d, l) -> DaySummary(d, l.sumOf { it.gramsAlcohol }) }.sortedBy { it.date }
        val limits = LimitInfo(settings.dailyLimitGrams, settings.weeklyLimitGrams, settings.maxDrinkDaysPerWeek)
        val r = ConsumptionReportCalculation(from, to, limits, PeriodType.CUSTOM, from, to, days.map { it.date }, to, from,
            null, DateUtils.dateFormatter, null).invoke(days, emptyList<Any>(), list, items, null) as ConsumptionReport
        val c = context
        // Formats to one decimal in the device locale, so 12.34 becomes "12.3 g", or "12,3 g"
        // where the locale uses a decimal comma.
        val g = { v: Double -> String.format(Locale.getDefault(), "%.1f g", v) }
        val lines = mutableListOf(c.getString(R.string.stats_pdf_title), c.getString(R.string.stats_period, from, to), "",
            c.getString(R.string.stats_total) + ": " + g(r.totalGrams),
            c.getString(R.string.stats_avg_day) + ": " + g(r.averagePerDay),
            c.getString(R.string.stats_avg_drink_day) + ": " + g(r.averagePerDrinkingDay),
            c.getString(R.string.stats_over_daily) + ": " + r.daysOverDailyLimit,
            c.getString(R.string.stats_over_weekly) + ": " + r.daysOverWeeklyLimit,
            c.getString(R.string.stats_over_drink_days) + ": " + r.daysOverDrinkDayLimit,
            c.getString(R.string.stats_free_days) + ": " + r.missingDays, "")
        r.categoryGrams.forEach { (cat, grams) -> lines.add(CategoryLabels.label(c, cat) + ": " + g(grams)) }
        lines.add("")
        val time = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
        list.forEach { lines.add("${it.logicalDate} ${time.format(Instant.ofEpochMilli(it.timestampMillis))}  ${it.drinkName}  ${it.volumeMl} ml  ${it.alcoholPercent} %  ${g(it.gramsAlcohol)}") }
        val doc = PdfDocument()
        val paint = Paint().apply { textSize = 11f }
        // Each 595 by 842-point page takes 48 lines spaced 16 points apart from y 50, so the last
        // baseline lands at 50 + 47 × 16 = 802; 100 lines give pages of 48, 48 and 4.
        lines.chunked(48).forEachIndexed { i, chunk ->
            val page = doc.startPage(PdfDocument.PageInfo.Builder(595, 842, i + 1).create())
            chunk.forEachIndexed { j, line -> page.canvas.drawText(line, 40f, 50f + j * 16f, paint) }
            doc.finishPage(page)
        }
        // Every run writes to the same path, and the output stream truncates an existing file, so
        // a new report replaces the previous one.
        val file = File(c.cacheDir, "reports/report.pdf")
        file.parentFile!!.mkdirs()
        file.outputStream().use { doc.writeTo(it) }
        doc.close()
        return file.path
    }
}
