/*
 * Backup import: ParseImportLambda turns a chosen file into an ImportResult, reporting the
 * problems it catches as ImportFailure values, and the DrinkBackupImporter extensions write drinks
 * and entries in one Room transaction, REPLACE through RestoreBackup and MERGE through
 * EntryMigrator, each returning ImportCounts. The write helpers take a Continuation and return its
 * result or the suspension marker, so they act as suspend calls.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.room.withTransaction
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DrinkCategory
import de.landelio.potillus.domain.model.DrinkDefinition
import de.landelio.potillus.domain.model.ThemeMode
import java.io.IOException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

/** Declared REPLACE first: the import maps ordinal 0 to saveEntries. */
enum class ImportMode { REPLACE, MERGE }

sealed interface ImportFailure
object EmptyFileFailure : ImportFailure
object InvalidFormatFailure : ImportFailure
object UnreadableFileFailure : ImportFailure
object FileTooLargeFailure : ImportFailure
/**
 * When the parser builds it, version is above 3.
 */
class UnsupportedVersionFailure(val version: Int) : ImportFailure
class GenericFailure(val detail: String?) : ImportFailure

/**
 * A null failure means the lists and settings hold parsed content; settings stays null when the
 * file has no settings object.
 */
class ImportResult(
    val failure: ImportFailure?,
    val primaryItems: List<DrinkDefinition> = emptyList(),
    val secondaryItems: List<ConsumptionEntry> = emptyList(),
    val settings: AppSettings? = null,
)

class ImportCounts(val imported: Int, val skipped: Int)

/**
 * Mutable box the transaction blocks pass to the helpers, which write counts into it for reading
 * afterwards.
 */
class IntCell(@JvmField var value: Int = 0)
typealias Counter = IntCell

class SuccessMessage(text: String) : ScreenMessage(text)

val SettingsViewModel.strings: Context get() = ContextUtils.localized(context)

/**
 * Goes through the app's Lazy, so the first read builds the importer and later reads reuse it.
 */
val SettingsViewModel.backupImporter: DrinkBackupImporter
    get() = (context.applicationContext as PotillusApp).backupImporterLazy.value as DrinkBackupImporter

/** Saves the imported settings; the limit fields drop what was typed, so they show the restored limits. */
fun SettingsViewModel.applySettings(settings: AppSettings, completion: Continuation): Any? =
    suspend { saveSettings(settings); dailyLimitState.value = null; weeklyLimitState.value = null }.startCoroutineUninterceptedOrReturn(SuspendLambda.of(completion))

/** REPLACE: wipes drinks and entries and restores the backup's, in one transaction. */
fun DrinkBackupImporter.saveEntries(drinks: List<DrinkDefinition>, entries: List<ConsumptionEntry>, completion: Continuation): Any? =
    suspend {
        // An exception inside withTransaction rolls back the whole block, so a failed restore does
        // not leave the tables half wiped.
        database.withTransaction {
            val totals = Counter()
            RestoreBackup(this, drinks, entries, totals).run()
            // REPLACE reports no skips; the imported count is whatever RestoreBackup added to
            // totals.
            ImportCounts(totals.value, 0)
        }
    }.startCoroutineUninterceptedOrReturn(SuspendLambda.of(completion))

/** MERGE: adds the entries not yet present (same timestamp and drink), in one transaction. */
fun DrinkBackupImporter.addEntries(drinks: List<DrinkDefinition>, entries: List<ConsumptionEntry>, completion: Continuation): Any? =
    suspend {
        database.withTransaction {
            val skipped = IntCell()
            val inserted = IntCell()
            // Both cells are read after EntryMigrator returns, still inside the transaction.
            EntryMigrator(this, drinks, entries, skipped, inserted).invoke()
            ImportCounts(inserted.value, skipped.value)
        }
    }.startCoroutineUninterceptedOrReturn(SuspendLambda.of(completion))

/** Applies the imported language on the main thread. */
class SettingsLambda(variant: Int, completion: Continuation, val settings: AppSettings) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(settings.language))
    }
}

/** Reads and parses a backup file (format version 3 or older) on the IO dispatcher. */
class ParseImportLambda(val viewModel: ImportViewModel, val uri: Uri, completion: Continuation, variant: Int) :
    suspend (CoroutineScope) -> ImportResult {
    override suspend fun invoke(scope: CoroutineScope): ImportResult {
        val bytes = try {
            // A null stream is reported like a read error or a denied permission, as
            // UnreadableFileFailure.
            val stream = viewModel.context.contentResolver.openInputStream(uri) ?: return ImportResult(UnreadableFileFailure)
            // Reading one byte past the cap detects an oversize file without loading it all:
            // exactly 10,485,760 bytes pass, 10,485,761 fail at the next check.
            stream.use { it.readNBytes(MAX_BYTES + 1) }
        } catch (e: IOException) {
            return ImportResult(UnreadableFileFailure)
        } catch (e: SecurityException) {
            return ImportResult(UnreadableFileFailure)
        }
        if (bytes.size > MAX_BYTES) return ImportResult(FileTooLargeFailure)
        val text = String(bytes, Charsets.UTF_8)
        // Whitespace-only files count as empty rather than as invalid JSON.
        if (text.isBlank()) return ImportResult(EmptyFileFailure)
        return try {
            val root = JSONObject(text)
            // A missing or non-numeric version throws JSONException, which becomes
            // InvalidFormatFailure.
            val version = root.getInt("version")
            // Versions up to 3 pass; a file declaring 4 gets UnsupportedVersionFailure(4) before
            // any array is read.
            if (version > 3) return ImportResult(UnsupportedVersionFailure(version))
            // Both arrays are required, and so are each drink's id, name, volume and percent; the
            // two flags default to false when absent.
            val drinks = root.getJSONArray("drinks").let { array ->
                List(array.length()) { i ->
                    val o = array.getJSONObject(i)
                    // An unknown or missing category becomes OTHER instead of failing the import.
                    DrinkDefinition(
                        o.getLong("id"), o.getString("name"), o.getInt("volumeMl"), o.getDouble("alcoholPercent"),
                        o.optBoolean("isPreset"), o.optBoolean("isFavorite"),
                        DrinkCategory.entries.firstOrNull { it.name == o.optString("category") } ?: DrinkCategory.OTHER,
                    )
                }
            }
            val entries = root.getJSONArray("entries").let { array ->
                List(array.length()) { i ->
                    val o = array.getJSONObject(i)
                    // Every field but note is required; gramsAlcohol is taken from the file, not
                    // recomputed, and note stays null when its key is absent.
                    ConsumptionEntry(
                        o.getLong("id"), o.getLong("drinkId"), o.getString("drinkName"), o.getInt("volumeMl"),
                        o.getDouble("alcoholPercent"), o.getDouble("gramsAlcohol"), o.getLong("timestampMillis"),
                        o.getString("logicalDate"), if (o.has("note")) o.getString("note") else null,
                    )
                }
            }
            // Each absent key keeps the AppSettings default, so a file without dailyLimitGrams
            // gets 20.0, and one without themeMode or with an unknown name gets SYSTEM.
            val settings = root.optJSONObject("settings")?.let { s ->
                val d = AppSettings()
                AppSettings(
                    ThemeMode.entries.firstOrNull { it.name == s.optString("themeMode") } ?: d.themeMode,
                    s.optInt("dayChangeHour", d.dayChangeHour), s.optInt("dayChangeMinute", d.dayChangeMinute),
                    s.optDouble("dailyLimitGrams", d.dailyLimitGrams), s.optDouble("weeklyLimitGrams", d.weeklyLimitGrams),
                    s.optInt("maxDrinkDaysPerWeek", d.maxDrinkDaysPerWeek), s.optString("statsFromDate", d.statsFromDate),
                    s.optBoolean("biometricEnabled", d.biometricEnabled), s.optBoolean("allowScreenshots", d.allowScreenshots),
                    s.optString("language", d.language), s.optDouble("weightKg", d.weightKg),
                    s.optBoolean("alternativeStatusSymbols", d.alternativeStatusSymbols),
                )
            }
            ImportResult(null, drinks, entries, settings)
        } catch (e: JSONException) {
            // Caught before the general Exception, so malformed or mistyped JSON maps to
            // InvalidFormatFailure and only other errors reach GenericFailure.
            ImportResult(InvalidFormatFailure)
        } catch (e: Exception) {
            ImportResult(GenericFailure(e.message))
        }
    }

    private companion object {
        const val MAX_BYTES = 10 * 1024 * 1024
    }
}
