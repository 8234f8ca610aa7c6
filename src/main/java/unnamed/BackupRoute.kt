/*
 * Builds the settings screen's data section each time show runs: kept state holds the picked uri
 * and whether the mode dialog is open, the document picker fills both, and the view model's
 * messages and pendingShare flows are collected into the node tree.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import de.landelio.potillus.R

/**
 * The settings screen's data actions: backup export, backup import (file picker, then the MERGE/REPLACE
 * dialog whose buttons are UriImportAction kinds 0 and 1), CSV export and the share of the written CSV.
 */
object BackupRoute {
    private fun button(parent: UiNode, text: String, onClick: () -> Unit) =
        parent.add(UiNode("button", text).also { it.onClick = { onClick(); Unit } })

    @JvmStatic
    fun show(vm: SettingsViewModel, composer: Composer) {
        val activity = composer.consume(AndroidLocals.LocalContext) as ComponentActivity
        val pendingUri = composer.keep { StateUtils.mutableStateOf(null) }
        val importing = composer.keep { StateUtils.mutableStateOf(false) }
        val picker = composer.keep {
            // A cancelled pick returns null and changes nothing; a picked file stores its uri and
            // opens the mode dialog.
            activity.activityResultRegistry.register("backup_import", ActivityResultContracts.OpenDocument()) { uri ->
                if (uri != null) {
                    pendingUri.value = uri
                    importing.value = true
                }
            }
        }
        val section = UiNode.emit(composer, "column", null)
        button(section, activity.getString(R.string.backup_export)) { vm.exportBackup() }
        button(section, activity.getString(R.string.backup_import)) { picker.launch(arrayOf("application/json", "*/*")) }
        button(section, activity.getString(R.string.csv_export)) { vm.exportCsv() }
        (Effects.collectAsState(vm.messages, null, composer).value as ScreenMessage?)?.let { section.add(UiNode("message", it.text)) }
        val share = Effects.collectAsState(vm.pendingShare, null, composer).value
        // Keyed on the collected share, so a new pending share starts the effect again with that
        // value.
        Effects.LaunchedEffect(share, MultiTaskCoroutine(share, activity, vm, null, 2), composer)
        // The dialog is emitted only while importing is true; the import buttons get both states
        // along with the view model.
        if (importing.value == true) {
            val dialog = UiNode.emit(composer, "dialog", activity.getString(R.string.import_mode_title))
            // Used by outside dismissal and the cancel button alike, so both close the dialog and
            // forget the picked uri.
            dialog.onDismissRequest = {
                importing.value = false
                pendingUri.value = null
            }
            dialog.add(UiNode("text", activity.getString(R.string.import_mode_text)))
            dialog.add(UiNode("button", activity.getString(R.string.import_merge)).also { it.onClick = UriImportAction(pendingUri, vm, importing, 0) })
            dialog.add(UiNode("button", activity.getString(R.string.import_replace)).also { it.onClick = UriImportAction(pendingUri, vm, importing, 1) })
            button(dialog, activity.getString(R.string.cancel_import)) { dialog.onDismissRequest.invoke() }
        }
    }
}
