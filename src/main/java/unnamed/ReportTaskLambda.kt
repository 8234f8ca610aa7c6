/*
 * Builds a PDF report as a resumable state machine. It takes the first settings value, loads the
 * entries between the two date strings, takes the first item list, renders the PDF under
 * Dispatchers.Default, and posts either a share event or an error message. An empty entry list
 * stops it early with an error. label records the resume point, and saved, receiver and first hold
 * the settings, entries and file name across each suspension.
 */
package unnamed

import de.landelio.potillus.R
import de.landelio.potillus.domain.model.AppSettings

import java.time.Instant

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The PDF report coroutine: builds the report for a date range and posts it for sharing.
 */
class ReportTaskLambda : SuspendLambda, Lambda2 {
    /**
     * Holds the entry list while the coroutine waits for the item list at label 3.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Resume point: 0 start, 1 after settings, 2 after entries, 3 after items, 4 after the PDF
     * step.
     */
    @JvmField
    var label: Int = 0

    /**
     * invokeSuspend does its work only when this is 4, which create passes; any other value fails
     * as illegal state.
     */
    @JvmField
    val variant: Int

    @JvmField
    var second: Any? = null

    /**
     * The range start string passed to entriesBetween and ReportPdfLambda; fourth holds the end.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var first: Any? = null

    /** Keeps state across suspension. */
    @JvmField
    var saved: Any? = null

    /**
     * p1 is the scope and p2 the continuation; the fresh instance from create runs from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation, p1 as CoroutineScope) as ReportTaskLambda).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        return ReportTaskLambda(second as ReportViewModel, third as String, fourth as String, completion, 4)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val third = this.third
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fourth = this.fourth
        when (variant) {
            4 -> {
                // Builds the PDF report for the requested range and hands it on for sharing.
                val viewModel = second as ReportViewModel
                val strings = viewModel.strings
                val messages = viewModel.messages
                // A snapshot of the resume point. Each step below runs when state is at most its
                // own number, so a resume continues with the step after the one that suspended.
                val state = label
                var settingsResult: Any? = null
                var entriesResult: Any? = null
                var itemsResult: Any? = null
                var reportResult: Any? = null
                lateinit var settings: AppSettings
                lateinit var entries: List<*>
                lateinit var fileName: String
                // Each case restores the values stored before that suspension and takes result as
                // the awaited value.
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val settingsFlow = viewModel.settingsSource.settingsFlow
                        label = 1
                        settingsResult = FlowUtils.first(settingsFlow, this)
                        if (settingsResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        settingsResult = result
                    }
                    2 -> {
                        settings = saved as AppSettings
                        ResultUtils.throwOnFailure(result)
                        entriesResult = result
                    }
                    3 -> {
                        entries = receiver as List<*>
                        settings = saved as AppSettings
                        ResultUtils.throwOnFailure(result)
                        itemsResult = result
                    }
                    4 -> {
                        fileName = first as String
                        ResultUtils.throwOnFailure(result)
                        reportResult = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // For example, a resume with state 2 skips this block, takes entries from result,
                // then runs the item and PDF steps.
                if (state <= 1) {
                    settings = settingsResult as AppSettings
                    val entrySource = viewModel.entrySource
                    val from = third as String
                    val to = fourth as String
                    saved = settings
                    label = 2
                    entriesResult = entrySource.entriesBetween(from, to, this)
                    if (entriesResult === suspended) {
                        return suspended
                    }
                }
                if (state <= 2) {
                    entries = entriesResult as List<*>
                    // An empty range ends here with the no-entries message, and no file is built.
                    if (entries.isEmpty()) {
                        val text = strings.getString(R.string.stats_pdf_no_entries)
                        val message = ErrorMessage(text)
                        messages.updateState(null, message)
                        return KotlinUnit.INSTANCE
                    }
                    val itemsFlow = viewModel.itemSource.items
                    // settings and entries are parked in saved and receiver so that a resume at
                    // label 3 can restore them.
                    saved = settings
                    receiver = entries
                    label = 3
                    itemsResult = FlowUtils.first(itemsFlow, this)
                    if (itemsResult === suspended) {
                        return suspended
                    }
                }
                if (state <= 3) {
                    val items = itemsResult as List<*>
                    val instant = Instant.now()
                    // The name is built before the PDF step and kept in first, so the share event
                    // can still use it after a resume.
                    fileName = StringConcat.concat("libellus_potionis_report_", ReportDateFormat.FORMATTER.format(instant), ".pdf")
                    val context = ContextUtils.localized(viewModel.appContext)
                    val to = fourth as String
                    val task = ReportPdfLambda(context, entries, items, settings, third as String, to, null)
                    // From here first keeps only the file name; saved and receiver are cleared
                    // because the settings and entries are already inside the PDF task.
                    saved = null
                    receiver = null
                    first = fileName
                    label = 4
                    reportResult = CoroutineBuilders.withContext(Dispatchers.Default, task, this)
                    if (reportResult === suspended) {
                        return suspended
                    }
                }
                // A BoxedFailure value leaves path null, and its exception text goes into the
                // stats_pdf_failed message.
                val value = (reportResult as BoxedResult).value
                val path = (if (value is BoxedFailure) null else value) as String?
                if (path != null) {
                    val shareEvents = viewModel.shareEvents
                    val event = ShareReportEvent(path, fileName)
                    shareEvents.updateState(null, event)
                } else {
                    val text = strings.getString(R.string.stats_pdf_failed, BoxedResult.exceptionOrNull(value).toString())
                    val message = ErrorMessage(text)
                    messages.updateState(null, message)
                }
                return KotlinUnit.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * The view model goes into second, the arguments into third and
     * fourth, and first stays null until a suspension point uses it.
     */
    constructor(
        viewModel: ViewModel,
        argument: Any?,
        value: Comparable<*>?,
        completion: Continuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        second = viewModel
        third = argument
        fourth = value
    }
}
