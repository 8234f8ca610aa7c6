/*
 * Export actions added to SettingsViewModel: each launches on viewModelScope, loads all drinks and
 * entries as domain models, hands them to an exporter and reports through messages or
 * pendingShare.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reaches the drink DAO through the app's drinksLazy cast to DrinkRepository, reading once instead
 * of subscribing.
 */
private suspend fun SettingsViewModel.allDrinks() =
    ((context.applicationContext as PotillusApp).drinksLazy.value as DrinkRepository).drinkDao.getAllOnce().map { it.toDomain() }

/** Settings action: writes the JSON backup to Downloads. */
fun SettingsViewModel.exportBackup() {
    viewModelScope.launch {
        val file = BackupExporter(context).export(allDrinks(), repository.entryDao.getAll().map { it.toDomain() }, settingsRepository.settingsFlow.first())
        // A null file is shown as the export-failed message; otherwise the message names the
        // written file.
        messages.value = if (file != null) SuccessMessage(strings.getString(R.string.backup_exported, file.fileName))
        else ErrorMessage(strings.getString(R.string.backup_export_failed))
    }
}

/** Settings action: writes all entries as CSV to Downloads, then offers it for sharing. */
@Suppress("UNCHECKED_CAST")
fun SettingsViewModel.exportCsv() {
    viewModelScope.launch {
        val task = MultiTaskCoroutine(context, repository.entryDao.getAll().map { it.toDomain() }, allDrinks(), null, 3)
        // The CSV task runs on Dispatchers.IO; a failure's message, or empty text when it has
        // none, goes into the error string.
        withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Result<ShareRequest>)
            .onSuccess { pendingShare.value = it }
            .onFailure { messages.value = ErrorMessage(strings.getString(R.string.csv_export_failed, it.message ?: "")) }
    }
}
