/*
 * Runs a backup import as a resumable state machine. It parses the chosen file under
 * Dispatchers.IO and turns a parse failure into an error message; otherwise it saves or adds the
 * parsed items through the view model's backupImporter, depending on the ImportMode. In REPLACE
 * mode it also applies imported settings, posts a plural success message with the counts, and runs
 * a SettingsLambda under Dispatchers.Main when those settings carry a non-empty language. label
 * records where to resume, and saved, receiver and first carry values across each suspension.
 */
package unnamed

import android.net.Uri

import de.landelio.potillus.domain.model.AppSettings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

typealias ImportViewModel = SettingsViewModel

/**
 * Variant 3 of SuspendTaskLambda (the backup import), moved into a class of its own.
 */
class ImportTaskLambda : SuspendLambda, Lambda2 {
    /**
     * Holds the ImportCounts while the coroutine waits in applySettings at label 4; it is cleared
     * again before label 5.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Resume point: 0 start, 1 after the parse, 2 after saveEntries, 3 after addEntries, 4 after
     * applySettings, 5 after the Main-dispatcher settings step; any other value fails as illegal
     * state.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    @JvmField
    var second: Any? = null

    /**
     * The ImportMode: ordinal 0 writes with saveEntries, ordinal 1 with addEntries, and any other
     * ordinal throws NoWhenBranchMatchedException.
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
     * p1 is the scope and p2 the continuation; each call builds a fresh instance through create,
     * so it starts at label 0 with empty fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation, p1 as CoroutineScope) as ImportTaskLambda).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        // Copies the view model, mode and file uri into the new instance; the scope passed as
        // value is not kept.
        return ImportTaskLambda(second as ImportViewModel, third as ImportMode, fourth as Uri, completion, 3)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val third = this.third
        // Whenever a callee returns this marker, label has already been set and this method
        // returns the marker too; it is later re-entered with the callee's result.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fourth = this.fourth
        // Imports the chosen file and reports the outcome as a message.
        val mode = third as ImportMode
        val viewModel = second as ImportViewModel
        val context = viewModel.context
        val repository = viewModel.backupImporter
        val strings = viewModel.strings
        val messages = viewModel.messages
        val state = label
        val replace = ImportMode.REPLACE
        val empty = ""
        lateinit var importResult: ImportResult
        var settings: AppSettings? = null
        lateinit var counts: ImportCounts
        // Restores the locals each resume point needs; the try block then skips the steps already
        // done by testing state.
        when (state) {
            0, 1 -> {
                val parsed: Any?
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val uri = fourth as Uri
                    val parse = ParseImportLambda(viewModel, uri, null, 6)
                    // Set before the call so that a resume after suspension takes the else branch
                    // and treats result as the parse outcome.
                    label = 1
                    parsed = CoroutineBuilders.withContext(Dispatchers.IO, parse, this)
                    if (parsed === suspended) {
                        return suspended
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    parsed = result
                }
                importResult = parsed as ImportResult
                val failure = importResult.failure
                // A failure ends the import before anything is written; FileTooLargeFailure passes
                // 10L and UnsupportedVersionFailure passes the file's version and 3 as format
                // arguments.
                if (failure != null) {
                    val text = when (failure) {
                        is EmptyFileFailure -> strings.getString(2131755151)
                        is InvalidFormatFailure -> strings.getString(2131755152)
                        is UnreadableFileFailure -> strings.getString(2131755154)
                        is FileTooLargeFailure -> strings.getString(2131755153, 10L)
                        is UnsupportedVersionFailure -> strings.getString(2131755156, failure.version, 3)
                        is GenericFailure -> {
                            val detail = failure.detail
                            strings.getString(2131755155, detail ?: empty)
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    val message = ErrorMessage(text)
                    messages.updateState(null, message)
                    return KotlinUnit.INSTANCE
                }
            }
            2, 3 -> importResult = saved as ImportResult
            4 -> {
                settings = first as AppSettings
                counts = receiver as ImportCounts
            }
            5 -> {
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Any Exception from the writes, applySettings or the later steps becomes the generic
        // error message below instead of a failed coroutine.
        try {
            if (state == 5) {
                ResultUtils.throwOnFailure(result)
                return KotlinUnit.INSTANCE
            }
            // State 4 means applySettings already ran, so the writes and the settings step are
            // skipped.
            if (state != 4) {
                val imported: Any?
                if (state == 2 || state == 3) {
                    ResultUtils.throwOnFailure(result)
                    imported = result
                } else {
                    val ordinal = mode.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        saved = importResult
                        label = 3
                        imported = repository.addEntries(importResult.primaryItems, importResult.secondaryItems, this)
                    } else {
                        saved = importResult
                        label = 2
                        imported = repository.saveEntries(importResult.primaryItems, importResult.secondaryItems, this)
                    }
                    if (imported === suspended) {
                        return suspended
                    }
                }
                counts = imported as ImportCounts
                // Imported settings are only applied when replacing.
                settings = importResult.settings
                if (settings == null || mode != replace) {
                    settings = null
                }
                // Before suspending in applySettings, the counts and settings are parked in
                // receiver and first and saved is cleared.
                if (settings != null) {
                    saved = null
                    receiver = counts
                    first = settings
                    label = 4
                    if (viewModel.applySettings(settings, this) === suspended) {
                        return suspended
                    }
                }
            } else {
                ResultUtils.throwOnFailure(result)
            }
            val quantityString: String
            // REPLACE reports only the imported count, and other modes also pass skipped. With 5
            // imported and 2 skipped the call is getQuantityString(id, 5, 5, 2), so 5 picks the
            // plural form.
            if (mode == replace) {
                val imported = counts.imported
                quantityString = ContextUtils.localized(context).resources
                    .getQuantityString(2131623938, imported, imported)
            } else {
                val imported = counts.imported
                val skipped = counts.skipped
                quantityString = ContextUtils.localized(context).resources
                    .getQuantityString(2131623937, imported, imported, skipped)
            }
            val message = SuccessMessage(quantityString)
            messages.updateState(null, message)
            val applied = settings
            // settings is non-null here only in REPLACE mode with imported settings, including a
            // resume at label 4; an empty language skips the Main-dispatcher step.
            if (applied != null && applied.language.length > 0) {
                val apply = SettingsLambda(5, null, applied)
                saved = null
                receiver = null
                first = null
                label = 5
                if (CoroutineBuilders.withContext(Dispatchers.Main, apply, this) === suspended) {
                    return suspended
                }
            }
            return KotlinUnit.INSTANCE
        } catch (e: Exception) {
            // The same resource id as a GenericFailure without detail, formatted with an empty
            // string.
            val text = strings.getString(2131755155, "")
            val message = ErrorMessage(text)
            messages.updateState(null, message)
            return KotlinUnit.INSTANCE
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
