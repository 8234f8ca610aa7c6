/*
 * Export helpers: BackupExporter moves the backup write to the IO dispatcher and yields the
 * written file or null, while the objects supply the backup's explanatory lines, the file-name
 * timestamp and CSV field escaping.
 */
package unnamed

import android.content.Context
import android.net.Uri
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkDefinition
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupExporter(@JvmField val context: Context) {
    @Suppress("UNCHECKED_CAST")
    suspend fun export(drinks: List<DrinkDefinition>, entries: List<ConsumptionEntry>, settings: AppSettings): ExportedFile? =
        withContext(Dispatchers.IO, SuspendBlock(this, drinks, entries, settings, null) as suspend CoroutineScope.() -> ExportedFile?)
}

object BackupComment {
    @JvmField
    val LINES = listOf(
        "Backup of the drink log: drinks, entries and settings.",
        "Import it from the settings screen: merge adds new entries, replace restores everything.",
        "Entries refer to drinks by id; amounts are in ml, percent and grams of alcohol.",
    )
}

object Formats {
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss").withZone(ZoneId.systemDefault())

    @JvmStatic
    fun escapeCsv(value: String?): String {
        val text = value ?: ""
        // Quotes only fields holding a comma, quote or line break and doubles inner quotes, so a"b
        // becomes "a""b"; null becomes an empty field.
        return if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
    }
}

object BackupFormats {
    @JvmField
    val FILE_TIMESTAMP: DateTimeFormatter = Formats.FORMATTER
}

open class ShareRequest(@JvmField val fileName: String, @JvmField val uri: Uri, @JvmField val mimeType: String)

class ExportedFile(fileName: String, uri: Uri, mimeType: String) : ShareRequest(fileName, uri, mimeType)

/** Boxes a raw result value (a value or a Failure) as a kotlin.Result, as compiled suspend lambdas do. */
object ResultValue {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
