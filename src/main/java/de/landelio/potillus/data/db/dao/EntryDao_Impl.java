/*
 * Implements the entries data-access interface on a RoomDatabase. Public suspending methods hand a
 * task object to DatabaseCalls.performSuspending, and the Flow methods hand one to
 * DatabaseFlows.createFlow along with the entries table. The static run methods each take a
 * SQLiteConnection. The query runners pair a fixed SQL string with a private worker that prepares,
 * binds, steps and closes a statement and maps its rows to EntryEntity, String or DailySummaryRaw.
 * Single-entity inserts, updates and deletes go instead through the four adapter objects built in
 * the constructor, and every worker failure is passed on through rethrow.
 */
package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.DailySummaryRaw;
import de.landelio.potillus.data.db.entity.EntryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import unnamed.ConverterRegistry;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.DatabaseCalls;
import unnamed.DatabaseFlows;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import unnamed.EntryDaoTask;
import kotlinx.coroutines.flow.Flow;
import unnamed.EntryRangeTask;
import unnamed.EntryQueryTask;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import unnamed.StatementUtil;
import unnamed.EntryDateTask;
import kotlin.Unit;

public final class EntryDao_Impl implements EntryDao {
  /**
   * Class-level holder exposing getRequiredConverters.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Database that every task and flow in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Adapter using INSERT OR ABORT, used by insert, so a conflicting row makes the insert fail.
   */
  private final EntityInsertAdapter<EntryEntity> __insertAdapterOfEntryEntity;

  /**
   * Adapter using INSERT OR REPLACE, used by insertOrReplace, so a conflicting row is replaced
   * instead of failing.
   */
  private final EntityInsertAdapter<EntryEntity> __insertAdapterOfEntryEntity_1;

  /**
   * Binds only the id, used by delete.
   */
  private final EntityDeleteOrUpdateAdapter<EntryEntity> __deleteAdapterOfEntryEntity;

  /**
   * Rewrites every column of the row with the entity's id, used by update.
   */
  private final EntityDeleteOrUpdateAdapter<EntryEntity> __updateAdapterOfEntryEntity;

  /**
   * The adapters are created once here and reused by every call on this instance; none of them
   * declares fields of its own.
   */
  public EntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEntryEntity = new InsertEntryAdapter();
    this.__insertAdapterOfEntryEntity_1 = new InsertOrReplaceEntryAdapter();
    this.__deleteAdapterOfEntryEntity = new DeleteEntryAdapter();
    this.__updateAdapterOfEntryEntity = new UpdateEntryAdapter();
  }

  @Override
  public Object insert(final EntryEntity entry, final Continuation<? super Long> $completion) {
    // The four write methods build the same task class with the same arguments except the integer
    // (1 here, 3, 2 and 0 below), so that integer alone tells them apart. Writes pass false, true
    // as the two flags, while the read methods pass true, false; keep that pairing when adding
    // methods. The task gets this instance and the entity, which are the arguments the
    // adapter-based static runners take besides the connection.
    return DatabaseCalls.performSuspending($completion, new EntryDaoTask(this, entry, 1), __db, false, true);
  }

  @Override
  public Object insertOrReplace(final EntryEntity entry,
      final Continuation<? super Long> $completion) {
    // The result is the row id reported by the replace adapter.
    return DatabaseCalls.performSuspending($completion, new EntryDaoTask(this, entry, 3), __db, false, true);
  }

  @Override
  public Object delete(final EntryEntity entry, final Continuation<? super Unit> $completion) {
    // performSuspending may return the COROUTINE_SUSPENDED marker; it is handed straight back so
    // the caller suspends. Only a finished call is turned into Unit, which drops whatever the task
    // itself returned.
    final Object result = DatabaseCalls.performSuspending($completion, new EntryDaoTask(this, entry, 2), __db, false, true);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object update(final EntryEntity entry, final Continuation<? super Unit> $completion) {
    // Same suspension handling as delete: the marker is passed through, and a finished call
    // becomes Unit.
    final Object result = DatabaseCalls.performSuspending($completion, new EntryDaoTask(this, entry, 0), __db, false, true);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Flow<List<String>> getAllDatesFlow() {
    // EntryQueryTask is built with 13 to 16 in this class, and that number alone distinguishes the
    // queries. The table array names entries, the only table these queries read.
    return DatabaseFlows.createFlow(__db, new String[] {"entries"}, new EntryQueryTask(13));
  }

  @Override
  public Object getAll(final Continuation<? super List<EntryEntity>> $completion) {
    // A one-shot read, so it uses the read flag pairing true, false.
    return DatabaseCalls.performSuspending($completion, new EntryQueryTask(14), __db, true, false);
  }

  @Override
  public Flow<EntryEntity> getMostRecent() {
    // The flow can carry null, because the worker returns null when entries has no rows.
    return DatabaseFlows.createFlow(__db, new String[] {"entries"}, new EntryQueryTask(15));
  }

  @Override
  public Flow<List<EntryEntity>> getByDate(final String date) {
    // The task carries the date, which is bound as the single placeholder and matched exactly
    // against logicalDate.
    return DatabaseFlows.createFlow(__db, new String[] {"entries"}, new EntryDateTask(date));
  }

  @Override
  public Object getInRange(final String fromDate, final String toDate,
      final Continuation<? super List<EntryEntity>> $completion) {
    // EntryRangeTask is built with 4 here, 5 for daily summaries and 6 for the period flow, each
    // time with the same pair of bounds.
    return DatabaseCalls.performSuspending($completion, new EntryRangeTask(4, fromDate, toDate), __db, true, false);
  }

  @Override
  public Object countByTimestampAndDrink(final long timestamp, final long drinkId,
      final Continuation<? super Integer> $completion) {
    // Unlike the other methods, this one passes a lambda rather than a task object. The lambda
    // calls the static runner directly with the captured timestamp and drink id on the connection
    // that performSuspending provides.
    return DatabaseCalls.performSuspending($completion,
        connection -> runCountByTimestampAndDrink(timestamp, drinkId, (SQLiteConnection) connection),
        __db, true, false);
  }

  @Override
  public Flow<List<DailySummaryRaw>> getDailySummaries(final String fromDate, final String toDate) {
    return DatabaseFlows.createFlow(__db, new String[] {"entries"}, new EntryRangeTask(5, fromDate, toDate));
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every row through a plain statement rather than an adapter. Suspension is handled
    // the same way as in delete.
    final Object result = DatabaseCalls.performSuspending($completion, new EntryQueryTask(16), __db, false, true);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Flow<List<EntryEntity>> getEntriesForPeriodFlow(final String fromDate,
      final String toDate) {
    // Runs the same SQL as getInRange, but returns a Flow instead of fetching the rows once.
    return DatabaseFlows.createFlow(__db, new String[] {"entries"}, new EntryRangeTask(6, fromDate, toDate));
  }

  // Entry points used by the shared task classes; each passes its query to the worker below.

  public static long runInsert(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    // Returns the row id that the plain insert adapter reports for this entity.
    return insertOnConnection(impl, entity, connection);
  }

  public static List<EntryEntity> runGetByDate(final String date, final SQLiteConnection connection) {
    // Exact match on logicalDate, ordered by time, so a single day's entries come back oldest
    // first.
    return getByDateOnConnection("SELECT * FROM entries WHERE logicalDate = ? ORDER BY timestampMillis ASC", date, connection);
  }

  public static List<EntryEntity> runGetInRange(final String fromDate, final String toDate,
      final SQLiteConnection connection) {
    // Both bounds are inclusive and compared as text. If fromDate sorts after toDate, no row
    // matches and the list is empty.
    return getInRangeOnConnection("SELECT * FROM entries WHERE logicalDate >= ? AND logicalDate <= ? ORDER BY timestampMillis ASC",
        fromDate, toDate, connection);
  }

  public static int runCountByTimestampAndDrink(final long timestamp, final long drinkId,
      final SQLiteConnection connection) {
    // Counts rows with exactly this timestamp and drink id; a result above 0 means such an entry
    // already exists.
    return countByTimestampAndDrinkOnConnection("SELECT COUNT(*) FROM entries WHERE timestampMillis = ? AND drinkId = ?",
        timestamp, drinkId, connection);
  }

  public static EntryEntity runGetMostRecent(final SQLiteConnection connection) {
    // DESC with LIMIT 1 selects only the entry with the largest timestampMillis.
    return getMostRecentOnConnection("SELECT * FROM entries ORDER BY timestampMillis DESC LIMIT 1", connection);
  }

  public static long runInsertOrReplace(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    return insertOrReplaceOnConnection(impl, entity, connection);
  }

  public static Unit runUpdate(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    return updateOnConnection(impl, entity, connection);
  }

  public static List<EntryEntity> runGetEntriesForPeriod(final String fromDate, final String toDate,
      final SQLiteConnection connection) {
    return getEntriesForPeriodOnConnection("SELECT * FROM entries WHERE logicalDate >= ? AND logicalDate <= ? ORDER BY timestampMillis ASC",
        fromDate, toDate, connection);
  }

  /**
   * Every entry across all dates, oldest first.
   */
  public static List<EntryEntity> runGetAll(final SQLiteConnection connection) {
    return getAllOnConnection("SELECT * FROM entries ORDER BY timestampMillis ASC", connection);
  }

  public static List<String> runGetAllDates(final SQLiteConnection connection) {
    // DISTINCT returns each logicalDate once, sorted as text.
    return getAllDatesOnConnection("SELECT DISTINCT logicalDate FROM entries ORDER BY logicalDate ASC", connection);
  }

  public static Unit runDeleteAll(final SQLiteConnection connection) {
    // There is no WHERE clause, so every row in entries is removed.
    return deleteAllOnConnection("DELETE FROM entries", connection);
  }

  public static Unit runDelete(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    return deleteOnConnection(impl, entity, connection);
  }

  public static List<DailySummaryRaw> runGetDailySummaries(final String fromDate, final String toDate,
      final SQLiteConnection connection) {
    // Groups by logicalDate and sums gramsAlcohol per day. For example, two entries on one day
    // with 14.0 and 20.0 grams give one row with totalGrams 34.0 and entryCount 2. Days without
    // entries produce no row at all. The surrounding newlines and spaces are only whitespace in
    // the SQL.
    return getDailySummariesOnConnection("\n"
            + "        SELECT logicalDate,\n"
            + "               SUM(gramsAlcohol) AS totalGrams,\n"
            + "               COUNT(*) AS entryCount\n"
            + "        FROM entries\n"
            + "        WHERE logicalDate >= ? AND logicalDate <= ?\n"
            + "        GROUP BY logicalDate\n"
            + "        ORDER BY logicalDate ASC\n"
            + "    ",
        fromDate, toDate, connection);
  }

  /**
   * Every worker has the same shape. It prepares the statement, binds, steps, and closes the
   * statement in finally, so the statement is released even when binding or reading throws. Any
   * throwable then leaves through rethrow unchanged.
   */
  private static int countByTimestampAndDrinkOnConnection(final String sql, final long timestamp,
      final long drinkId, final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      try {
        statement.bindLong(1, timestamp);
        statement.bindLong(2, drinkId);
        // COUNT(*) yields one row, so the 0 fallback only applies if step returns false. The count
        // is read as a long and narrowed to int.
        return statement.step() ? (int) statement.getLong(0) : 0;
      } finally {
        statement.close();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Unit deleteOnConnection(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    // Whatever handle returns is not used, so deleting an id that has no row still returns Unit.
    impl.__deleteAdapterOfEntryEntity.handle(connection, entity);
    return Unit.INSTANCE;
  }

  private static Unit deleteAllOnConnection(final String sql, final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      try {
        // A single step runs the DELETE, which produces no result rows to read.
        statement.step();
      } finally {
        statement.close();
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static List<EntryEntity> getAllOnConnection(final String sql,
      final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final List<EntryEntity> result;
      try {
        // Column indexes are looked up by name once, before stepping, so the loop reads by index
        // and does not depend on the column order of SELECT *.
        final int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
        final int drinkIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkId");
        final int drinkNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkName");
        final int volumeMlIndex = StatementUtil.getColumnIndexOrThrow(statement, "volumeMl");
        final int alcoholPercentIndex = StatementUtil.getColumnIndexOrThrow(statement, "alcoholPercent");
        final int gramsAlcoholIndex = StatementUtil.getColumnIndexOrThrow(statement, "gramsAlcohol");
        final int timestampMillisIndex = StatementUtil.getColumnIndexOrThrow(statement, "timestampMillis");
        final int logicalDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "logicalDate");
        final int noteIndex = StatementUtil.getColumnIndexOrThrow(statement, "note");
        result = new ArrayList<>();
        while (statement.step()) {
          final long id = statement.getLong(idIndex);
          final long drinkId = statement.getLong(drinkIdIndex);
          final String drinkName = statement.getText(drinkNameIndex);
          // volumeMl is read as a long and narrowed to int; a stored value outside int range would
          // wrap.
          final int volumeMl = (int) statement.getLong(volumeMlIndex);
          final double alcoholPercent = statement.getDouble(alcoholPercentIndex);
          final double gramsAlcohol = statement.getDouble(gramsAlcoholIndex);
          final long timestampMillis = statement.getLong(timestampMillisIndex);
          final String logicalDate = statement.getText(logicalDateIndex);
          // note is the only column checked for NULL; the other text columns are read with getText
          // directly.
          final String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
          // The arguments follow the order of the EntryEntity constructor, not the column order,
          // so both must be kept in step.
          result.add(new EntryEntity(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note));
        }
      } finally {
        statement.close();
      }
      // No matching rows gives an empty list, never null.
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static List<String> getAllDatesOnConnection(final String sql,
      final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final List<String> result;
      try {
        result = new ArrayList<>();
        while (statement.step()) {
          // Column 0 is the only column the DISTINCT query returns.
          result.add(statement.getText(0));
        }
      } finally {
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static List<EntryEntity> getByDateOnConnection(final String sql, final String date,
      final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final List<EntryEntity> result;
      try {
        // Bound before the column lookups; the WHERE clause has just this one placeholder.
        statement.bindText(1, date);
        final int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
        final int drinkIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkId");
        final int drinkNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkName");
        final int volumeMlIndex = StatementUtil.getColumnIndexOrThrow(statement, "volumeMl");
        final int alcoholPercentIndex = StatementUtil.getColumnIndexOrThrow(statement, "alcoholPercent");
        final int gramsAlcoholIndex = StatementUtil.getColumnIndexOrThrow(statement, "gramsAlcohol");
        final int timestampMillisIndex = StatementUtil.getColumnIndexOrThrow(statement, "timestampMillis");
        final int logicalDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "logicalDate");
        final int noteIndex = StatementUtil.getColumnIndexOrThrow(statement, "note");
        result = new ArrayList<>();
        while (statement.step()) {
          final long id = statement.getLong(idIndex);
          final long drinkId = statement.getLong(drinkIdIndex);
          final String drinkName = statement.getText(drinkNameIndex);
          final int volumeMl = (int) statement.getLong(volumeMlIndex);
          final double alcoholPercent = statement.getDouble(alcoholPercentIndex);
          final double gramsAlcohol = statement.getDouble(gramsAlcoholIndex);
          final long timestampMillis = statement.getLong(timestampMillisIndex);
          final String logicalDate = statement.getText(logicalDateIndex);
          final String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
          result.add(new EntryEntity(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note));
        }
      } finally {
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static List<DailySummaryRaw> getDailySummariesOnConnection(final String sql,
      final String fromDate, final String toDate, final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final List<DailySummaryRaw> result;
      try {
        // Placeholders 1 and 2 follow their order in the WHERE clause: the lower bound first, then
        // the upper.
        statement.bindText(1, fromDate);
        statement.bindText(2, toDate);
        result = new ArrayList<>();
        while (statement.step()) {
          // Columns are read by position in SELECT order (logicalDate, totalGrams, entryCount), so
          // reordering the SELECT list would misread them.
          final String logicalDate = statement.getText(0);
          final double totalGrams = statement.getDouble(1);
          final int entryCount = (int) statement.getLong(2);
          result.add(new DailySummaryRaw(logicalDate, totalGrams, entryCount));
        }
      } finally {
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static List<EntryEntity> getEntriesForPeriodOnConnection(final String sql,
      final String fromDate, final String toDate, final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final List<EntryEntity> result;
      try {
        // The mapping below is identical to getInRangeOnConnection.
        statement.bindText(1, fromDate);
        statement.bindText(2, toDate);
        final int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
        final int drinkIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkId");
        final int drinkNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkName");
        final int volumeMlIndex = StatementUtil.getColumnIndexOrThrow(statement, "volumeMl");
        final int alcoholPercentIndex = StatementUtil.getColumnIndexOrThrow(statement, "alcoholPercent");
        final int gramsAlcoholIndex = StatementUtil.getColumnIndexOrThrow(statement, "gramsAlcohol");
        final int timestampMillisIndex = StatementUtil.getColumnIndexOrThrow(statement, "timestampMillis");
        final int logicalDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "logicalDate");
        final int noteIndex = StatementUtil.getColumnIndexOrThrow(statement, "note");
        result = new ArrayList<>();
        while (statement.step()) {
          final long id = statement.getLong(idIndex);
          final long drinkId = statement.getLong(drinkIdIndex);
          final String drinkName = statement.getText(drinkNameIndex);
          final int volumeMl = (int) statement.getLong(volumeMlIndex);
          final double alcoholPercent = statement.getDouble(alcoholPercentIndex);
          final double gramsAlcohol = statement.getDouble(gramsAlcoholIndex);
          final long timestampMillis = statement.getLong(timestampMillisIndex);
          final String logicalDate = statement.getText(logicalDateIndex);
          final String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
          result.add(new EntryEntity(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note));
        }
      } finally {
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static List<EntryEntity> getInRangeOnConnection(final String sql, final String fromDate,
      final String toDate, final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final List<EntryEntity> result;
      try {
        // Lower bound at position 1, upper bound at position 2, matching the SQL.
        statement.bindText(1, fromDate);
        statement.bindText(2, toDate);
        final int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
        final int drinkIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkId");
        final int drinkNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkName");
        final int volumeMlIndex = StatementUtil.getColumnIndexOrThrow(statement, "volumeMl");
        final int alcoholPercentIndex = StatementUtil.getColumnIndexOrThrow(statement, "alcoholPercent");
        final int gramsAlcoholIndex = StatementUtil.getColumnIndexOrThrow(statement, "gramsAlcohol");
        final int timestampMillisIndex = StatementUtil.getColumnIndexOrThrow(statement, "timestampMillis");
        final int logicalDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "logicalDate");
        final int noteIndex = StatementUtil.getColumnIndexOrThrow(statement, "note");
        result = new ArrayList<>();
        while (statement.step()) {
          final long id = statement.getLong(idIndex);
          final long drinkId = statement.getLong(drinkIdIndex);
          final String drinkName = statement.getText(drinkNameIndex);
          final int volumeMl = (int) statement.getLong(volumeMlIndex);
          final double alcoholPercent = statement.getDouble(alcoholPercentIndex);
          final double gramsAlcohol = statement.getDouble(gramsAlcoholIndex);
          final long timestampMillis = statement.getLong(timestampMillisIndex);
          final String logicalDate = statement.getText(logicalDateIndex);
          final String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
          result.add(new EntryEntity(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note));
        }
      } finally {
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static EntryEntity getMostRecentOnConnection(final String sql,
      final SQLiteConnection connection) {
    try {
      final SQLiteStatement statement = connection.prepare(sql);
      final EntryEntity result;
      try {
        final int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
        final int drinkIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkId");
        final int drinkNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "drinkName");
        final int volumeMlIndex = StatementUtil.getColumnIndexOrThrow(statement, "volumeMl");
        final int alcoholPercentIndex = StatementUtil.getColumnIndexOrThrow(statement, "alcoholPercent");
        final int gramsAlcoholIndex = StatementUtil.getColumnIndexOrThrow(statement, "gramsAlcohol");
        final int timestampMillisIndex = StatementUtil.getColumnIndexOrThrow(statement, "timestampMillis");
        final int logicalDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "logicalDate");
        final int noteIndex = StatementUtil.getColumnIndexOrThrow(statement, "note");
        // Steps at most once, since the query has LIMIT 1; if the table is empty, result is left
        // null.
        if (statement.step()) {
          final long id = statement.getLong(idIndex);
          final long drinkId = statement.getLong(drinkIdIndex);
          final String drinkName = statement.getText(drinkNameIndex);
          final int volumeMl = (int) statement.getLong(volumeMlIndex);
          final double alcoholPercent = statement.getDouble(alcoholPercentIndex);
          final double gramsAlcohol = statement.getDouble(gramsAlcoholIndex);
          final long timestampMillis = statement.getLong(timestampMillisIndex);
          final String logicalDate = statement.getText(logicalDateIndex);
          final String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
          result = new EntryEntity(id, drinkId, drinkName, volumeMl, alcoholPercent, gramsAlcohol, timestampMillis, logicalDate, note);
        } else {
          result = null;
        }
      } finally {
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static long insertOnConnection(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    // Returns the row id that the adapter reports for the inserted row.
    return impl.__insertAdapterOfEntryEntity.insertAndReturnId(connection, entity);
  }

  private static long insertOrReplaceOnConnection(final EntryDao_Impl impl,
      final EntryEntity entity, final SQLiteConnection connection) {
    // After a replacement, the id returned is the one for the newly inserted row.
    return impl.__insertAdapterOfEntryEntity_1.insertAndReturnId(connection, entity);
  }

  private static Unit updateOnConnection(final EntryDao_Impl impl, final EntryEntity entity,
      final SQLiteConnection connection) {
    // Whatever handle returns is not used, so an update that matches no row still returns Unit.
    impl.__updateAdapterOfEntryEntity.handle(connection, entity);
    return Unit.INSTANCE;
  }

  // Rethrows any throwable without having to declare checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // Never returns normally. The RuntimeException return type only exists so callers can write
    // throw rethrow(...) and satisfy the compiler's flow checks.
    throw (T) thrown;
  }

  /**
   * The public constructor takes only a marker argument and delegates to the private no-argument
   * one.
   */
  public static final class Companion {
    public Companion(final DefaultConstructorMarker marker) {
      this();
    }

    public final List<KClass<?>> getRequiredConverters() {
      // Returns the shared ConverterRegistry.CONVERTERS list itself.
      return ConverterRegistry.CONVERTERS;
    }

    private Companion() {
    }
  }
}
