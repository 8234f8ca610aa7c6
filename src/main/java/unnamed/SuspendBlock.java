/*
 * Exports drink definitions, consumption entries and app settings as one JSON backup file in the
 * shared Downloads collection. invoke makes a fresh block through create and runs it with Unit.
 * invokeSuspend builds the JSON tree, inserts a MediaStore entry, writes the pretty-printed text
 * through the content resolver, and returns an ExportedFile holding the name, URI and MIME type.
 * Failures along the way yield null, and IO failures after the insert also delete the new entry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import de.landelio.potillus.domain.model.AppSettings;
import de.landelio.potillus.domain.model.ConsumptionEntry;
import de.landelio.potillus.domain.model.DrinkDefinition;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuspendBlock extends SuspendLambdaBase implements Function2 {
    // 0: launches the state collectors, 1: writes a JSON backup to Downloads
    public final int variant;
    /**
     * Holds the exporter whose Context supplies the content resolver.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arity 2 matches invoke's scope and continuation arguments; this constructor fixes variant 1.
     */
    public SuspendBlock(BackupExporter exporter, List drinks, List entries, AppSettings settings, Continuation continuation) {
        super(2, continuation);
        variant = 1;
        receiver = exporter;
        first = drinks;
        second = entries;
        third = settings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scopeHandle = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (variant) {
            default:
                return ((SuspendBlock) create(cont, scopeHandle)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (variant) {
            default:
                return new SuspendBlock((BackupExporter) receiver, (List) first, (List) second, (AppSettings) third, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (variant) {
                default: {
                    // Rethrows at once if the block was resumed with a failure, before any data is
                    // read.
                    ResultKt.throwOnFailure(result);
                    DateTimeFormatter formatter = BackupFormats.FILE_TIMESTAMP;
                    Context context = ((BackupExporter) this.receiver).context;
                    Iterable<DrinkDefinition> drinks = (List<DrinkDefinition>) first;
                    Iterable<ConsumptionEntry> entries = (List<ConsumptionEntry>) second;
                    AppSettings settings = (AppSettings) third;
                    // One Instant feeds both the file name and exportedAt, so the two always
                    // agree.
                    Instant instant = Instant.now();
                    // Gives names of the form libellus_potionis_backup_<formatted instant>.json.
                    String fileName = "libellus_potionis_backup_" + formatter.format(instant) + ".json";
                    JSONObject root = new JSONObject();
                    root.put("_comment", new JSONArray(BackupComment.LINES));
                    root.put("version", 3);
                    // Instant.toString yields ISO-8601 text in UTC.
                    root.put("exportedAt", instant.toString());
                    JSONArray drinkArray = new JSONArray();
                    for (DrinkDefinition definition : drinks) {
                        JSONObject drinkObject = new JSONObject();
                        drinkObject.put("id", definition.getId());
                        drinkObject.put("name", definition.getName());
                        drinkObject.put("volumeMl", definition.getVolumeMl());
                        drinkObject.put("alcoholPercent", definition.getAlcoholPercent());
                        drinkObject.put("isPreset", definition.isPreset());
                        drinkObject.put("isFavorite", definition.isFavorite());
                        // Enum values such as category, and themeMode below, are stored by
                        // constant name, so renaming a constant changes the backup text.
                        drinkObject.put("category", definition.getCategory().name());
                        drinkArray.put(drinkObject);
                    }
                    root.put("drinks", drinkArray);
                    JSONArray entryArray = new JSONArray();
                    for (ConsumptionEntry entry : entries) {
                        JSONObject entryObject = new JSONObject();
                        entryObject.put("id", entry.getId());
                        entryObject.put("drinkId", entry.getDrinkId());
                        entryObject.put("drinkName", entry.getDrinkName());
                        entryObject.put("volumeMl", entry.getVolumeMl());
                        entryObject.put("alcoholPercent", entry.getAlcoholPercent());
                        entryObject.put("gramsAlcohol", entry.getGramsAlcohol());
                        entryObject.put("timestampMillis", entry.getTimestampMillis());
                        entryObject.put("logicalDate", entry.getLogicalDate());
                        // org.json drops a key whose value is null, so an entry with a null note
                        // has no note field at all; the same holds for any null value put below.
                        entryObject.put("note", entry.getNote());
                        entryArray.put(entryObject);
                    }
                    root.put("entries", entryArray);
                    JSONObject settingsObject = new JSONObject();
                    settingsObject.put("themeMode", settings.getThemeMode().name());
                    settingsObject.put("dayChangeHour", settings.getDayChangeHour());
                    settingsObject.put("dayChangeMinute", settings.getDayChangeMinute());
                    settingsObject.put("dailyLimitGrams", settings.getDailyLimitGrams());
                    settingsObject.put("weeklyLimitGrams", settings.getWeeklyLimitGrams());
                    settingsObject.put("maxDrinkDaysPerWeek", settings.getMaxDrinkDaysPerWeek());
                    settingsObject.put("statsFromDate", settings.getStatsFromDate());
                    settingsObject.put("biometricEnabled", settings.getBiometricEnabled());
                    settingsObject.put("allowScreenshots", settings.getAllowScreenshots());
                    settingsObject.put("alternativeStatusSymbols", settings.getAlternativeStatusSymbols());
                    settingsObject.put("language", settings.getLanguage());
                    settingsObject.put("weightKg", settings.getWeightKg());
                    root.put("settings", settingsObject);
                    ContentValues values = new ContentValues();
                    // Keys are MediaStore column names: display name, MIME type, and the relative
                    // folder under shared storage.
                    values.put("_display_name", fileName);
                    values.put("mime_type", "application/json");
                    values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                    ContentResolver contentResolver = context.getContentResolver();
                    // MediaStore.Downloads needs API level 29 or later. insert returns null when
                    // no entry is created, which leads straight to the null result.
                    Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        // Leaving this block means the write failed and the new entry is removed again
                        writeFailed: {
                            OutputStream stream;
                            try {
                                stream = contentResolver.openOutputStream(uri);
                                // A null stream means the entry exists but cannot be written, so
                                // it is deleted before returning null.
                                if (stream == null) {
                                    contentResolver.delete(uri, null, null);
                                    return null;
                                }
                            } catch (IOException e) {
                                // Jumps past the rest of the block to the delete below.
                                break writeFailed;
                            }
                            try {
                                // Indents nested values by two spaces and encodes the text as
                                // UTF-8.
                                String json = root.toString(2);
                                byte[] bytes = json.getBytes(Charsets.UTF_8);
                                stream.write(bytes);
                            } catch (Throwable writeError) {
                                try {
                                    // Closes the stream with the write error as the primary
                                    // throwable, attaching any close failure to it, then rethrows
                                    // that write error. Only an IOException is caught here and
                                    // routed to the delete; other throwables reach the outer
                                    // catch.
                                    CloseableKt.closeFinally(stream, writeError);
                                    throw writeError;
                                } catch (IOException e) {
                                    break writeFailed;
                                }
                            }
                            try {
                                // The stream is closed before the result is built, so a failing
                                // close also counts as a failed write and removes the entry.
                                stream.close();
                                // Success path: name, URI and MIME type of the written file.
                                return new ExportedFile(fileName, uri, "application/json");
                            } catch (IOException e) {
                                break writeFailed;
                            }
                        }
                        contentResolver.delete(uri, null, null);
                    }
                    // Reached when insert returned null, or after a failed write was cleaned up.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from the export, IO or not, leaves through here to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets javac accept the throw. The method never returns; its
        // RuntimeException type only lets callers write throw.
        throw (T) thrown;
    }
}
