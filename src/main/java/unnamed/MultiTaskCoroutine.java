/*
 * Runs one of two suspend bodies selected by caseId. Case 3 writes consumption entries as a CSV
 * file into the shared Downloads collection and returns a ShareRequest or a failure. Case 2 turns
 * a ShareRequest into a share chooser and clears the pending share. invoke always builds a fresh
 * coroutine through create and runs invokeSuspend on it once, and create keeps case 2 while
 * mapping any other id to case 3.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ShareCompat.IntentBuilder;

import de.landelio.potillus.R;

import de.landelio.potillus.domain.model.ConsumptionEntry;
import de.landelio.potillus.domain.model.DrinkCategory;
import de.landelio.potillus.domain.model.DrinkDefinition;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Collection;
import java.util.Locale;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * One class serves two coroutine bodies chosen by caseId. What first, second and third hold
 * depends on the case, as create shows.
 */
public final class MultiTaskCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * 2 selects the share body and 3 the CSV export; any other id only reaches a body through
     * invoke, where create turns it into 3.
     */
    public final int caseId;
    public Object first;
    public final Object second;
    public final Object third;

    public MultiTaskCoroutine(Object arg1, Object arg2, Object arg3, Continuation complete, int id) {
        super(2, complete);
        this.caseId = id;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        MultiTaskCoroutine coro;
        switch (this.caseId) {
            // Case 2 and the default discard the body's result and return Unit; case 3 returns it,
            // so the caller receives the boxed export outcome.
            case 2:
                coro = (MultiTaskCoroutine) create((Continuation) p2, p1);
                coro.invokeSuspend(Unit.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 3:
                coro = (MultiTaskCoroutine) create((Continuation) p2, p1);
                return coro.invokeSuspend(Unit.INSTANCE);
            default:
                coro = (MultiTaskCoroutine) create((Continuation) p2, p1);
                coro.invokeSuspend(Unit.INSTANCE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    @Override
    public final Continuation create(Continuation complete, Object value) {
        switch (this.caseId) {
            case 2:
                return new MultiTaskCoroutine((ShareRequest) this.first, (Context) this.second, (SettingsViewModel) this.third, complete, 2);
            default:
                // first must be a Context and second and third Lists, matching the casts in case
                // 3: the session entries, then the drink definitions.
                return new MultiTaskCoroutine((Context) this.first, (List) this.second, (List) this.third, complete, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unitResult = Unit.INSTANCE;
        switch (this.caseId) {
            case 2: {
                Context context = (Context) this.second;
                // A failed resume value is rethrown before any work starts.
                ResultKt.throwOnFailure(result);
                ShareRequest request = (ShareRequest) this.first;
                // A null request does nothing and leaves pendingShare as it is.
                if (request != null) {
                    IntentBuilder builder = new IntentBuilder(context);
                    builder.setType(request.mimeType);
                    Uri streamUri = request.uri;
                    builder.addStream(streamUri);
                    builder.setChooserTitle(request.fileName);
                    // The read-permission flag lets the chosen app open the stream URI.
                    Intent intent = builder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                    ((SettingsViewModel) this.third).pendingShare.setValue(null);
                }
                return unitResult;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                DateTimeFormatter exportFormatter = Formats.FORMATTER;
                Context context2 = (Context) this.first;
                List session = (List) this.second;
                List drinks = (List) this.third;
                Iterable iterable = (Iterable) session;
                Iterable iterable2 = (Iterable) drinks;
                // The current instant, formatted by Formats.FORMATTER, is part of the .csv file
                // name.
                String fileName = "libellus_potionis_export_" + Formats.FORMATTER.format(Instant.now()) + ".csv";
                // Header titles come from string resources, so their language follows the
                // context's locale; all eight are escaped when joined below.
                String[] arr = new String[8];
                arr[0] = context2.getString(R.string.export_csv_col_date);
                arr[1] = context2.getString(R.string.export_csv_col_time);
                arr[2] = context2.getString(R.string.export_csv_col_drink);
                arr[3] = context2.getString(R.string.export_csv_col_category);
                arr[4] = context2.getString(R.string.export_csv_col_volume);
                arr[5] = context2.getString(R.string.export_csv_col_abv);
                arr[6] = context2.getString(R.string.export_csv_col_alcohol);
                arr[7] = context2.getString(R.string.export_csv_col_note);
                List headerFields = ArraysKt.asList(arr);

                // The map is sized from the drink count but never below 16, e.g. a handful of
                // drinks gives a computed capacity under 16, so 16 is used.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(drinks, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap drinkMap = new LinkedHashMap(mapCapacity);
                // Drinks are indexed by id so each entry's category takes one lookup; a later
                // drink with an id already seen replaces the earlier one.
                for (Object element : iterable2) {
                    Object key = ((DrinkDefinition) element).getId();
                    drinkMap.put(key, element);
                }

                // Times are written as 24-hour HH:mm in the device's default zone, so the same
                // entry can export with another time after a zone change.
                DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm");
                ZoneId systemDefault = ZoneId.systemDefault();
                DateTimeFormatter timeFormatter = ofPattern.withZone(systemDefault);
                // A limit of -1 means no truncation, so the "..." marker never appears.
                String headerLine = CollectionsKt.joinToString(headerFields, ",", "", "", -1, "...", (Function1<String, String>) Formats::escapeCsv);

                ArrayList dataLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(session, 10));
                for (Object entry : iterable) {
                    ConsumptionEntry consumptionEntry = (ConsumptionEntry) entry;
                    Instant instant = Instant.ofEpochMilli(consumptionEntry.getTimestampMillis());
                    DrinkDefinition drink = (DrinkDefinition) drinkMap.get(consumptionEntry.getDrinkId());
                    DrinkCategory category = null;
                    // Falls back to "OTHER" when the entry's drink id is not in drinkMap or the
                    // drink has no category.
                    String categoryName = "OTHER";
                    if (drink != null) {
                        category = drink.getCategory();
                    }
                    if (category != null) {
                        categoryName = category.name();
                    }
                    String[] dataFields = new String[8];
                    // Only the drink name and the note pass through escapeCsv; date, time,
                    // category and the numbers are written as they come.
                    dataFields[0] = consumptionEntry.getLogicalDate();
                    dataFields[1] = timeFormatter.format(instant);
                    DateTimeFormatter formatter = Formats.FORMATTER;
                    dataFields[2] = Formats.escapeCsv(consumptionEntry.getDrinkName());
                    dataFields[3] = categoryName;
                    dataFields[4] = String.valueOf(consumptionEntry.getVolumeMl());
                    dataFields[5] = String.valueOf(consumptionEntry.getAlcoholPercent());
                    // Locale.ROOT keeps a dot as decimal separator whatever the device locale, so
                    // 14.0 grams becomes "14.00" and cannot clash with the comma delimiter.
                    dataFields[6] = String.format(Locale.ROOT, "%.2f", new Object[]{consumptionEntry.getGramsAlcohol()});
                    dataFields[7] = Formats.escapeCsv(consumptionEntry.getNote());
                    List row = ArraysKt.asList(dataFields);
                    String csvRow = CollectionsKt.joinToString(row, ",", "", "", -1, "...", null);
                    dataLines.add(csvRow);
                }

                Iterable allLines = CollectionsKt.plus((Collection) CollectionsKt.listOf(headerLine), dataLines);
                // Lines are separated by CRLF and the postfix adds one after the last, e.g. a
                // header and two rows give "H\r\nR1\r\nR2\r\n".
                String document = CollectionsKt.joinToString(allLines, "\r\n", "", "\r\n", -1, "...", null);

                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "text/csv");
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);

                ContentResolver resolver = context2.getContentResolver();
                // insert returns null when the provider refuses the entry; that becomes a Failure
                // carrying an IOException, with nothing to delete.
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                Object resultFailure;

                if (uri == null) {
                    IOException exception = new IOException("MediaStore declined to create the Downloads entry");
                    resultFailure = new Failure(exception);
                } else {
                    try {
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        // A null stream means the entry exists but cannot be written, so it is
                        // deleted before the failure is reported.
                        if (outputStream != null) {
                            try {
                                // UTF-8 byte order mark
                                byte[] bom = new byte[]{-17, -69, -65};
                                outputStream.write(bom);
                                byte[] bytes = document.getBytes(Charsets.UTF_8);
                                outputStream.write(bytes);
                            } catch (Throwable caught) {
                                CloseableKt.closeFinally(outputStream, caught);
                                throw caught;
                            }
                            // The result becomes the ShareRequest that case 2 can share only after
                            // the full write and close succeed.
                            outputStream.close();
                            resultFailure = new ShareRequest(fileName, uri, "text/csv");
                        } else {
                            resolver.delete(uri, null, null);
                            IOException exception = new IOException("The Downloads entry provided no output stream");
                            resultFailure = new Failure(exception);
                        }
                    } catch (IOException exception) {
                        resolver.delete(uri, null, null);
                        resultFailure = new Failure(exception);
                    }
                }
                // Success and failure share one return path: a ShareRequest or a Failure, passed
                // through ResultValue.box.
                return ResultValue.box(resultFailure);
            }
        }
        return unitResult;
    }
}
