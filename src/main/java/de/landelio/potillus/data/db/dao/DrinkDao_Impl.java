/*
 * Room data access for the drinks table. Each overriding method hands a task object and the
 * database to DatabaseCalls.performSuspending, or to DatabaseFlows.createFlow for getAll, while
 * the public static call* methods run the SQL on a given SQLiteConnection. Queries prepare a
 * statement, resolve column indices by name, map rows to DrinkEntity and close the statement in a
 * finally block. Insert, update and delete by entity go through three adapters built in the
 * constructor, which bind entity fields to the statement's parameters. Unit-returning writes pass
 * the coroutine suspension marker through and otherwise yield Unit.
 */
package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.DrinkEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;
import unnamed.ConverterRegistry;
import kotlin.Unit;
import unnamed.DrinkIdTask;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DatabaseFlows;
import unnamed.StatementUtil;
import unnamed.DrinkQueryTask;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import unnamed.DatabaseCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.DrinkWriteTask;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;

public final class DrinkDao_Impl implements DrinkDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * The database every task runs against, passed to each performSuspending and createFlow call.
     */
    private final RoomDatabase __db;
    private final EntityInsertAdapter<DrinkEntity> __insertAdapterOfDrinkEntity;
    private final EntityDeleteOrUpdateAdapter<DrinkEntity> __deleteAdapterOfDrinkEntity;
    private final EntityDeleteOrUpdateAdapter<DrinkEntity> __updateAdapterOfDrinkEntity;

    public DrinkDao_Impl(RoomDatabase db) {
        // getClass() here and in the bind methods works as a null check: a null argument throws
        // NullPointerException immediately.
        db.getClass();
        this.__db = db;
        this.__insertAdapterOfDrinkEntity = new EntityInsertAdapter<DrinkEntity>() {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the key. For example,
                // an entity with id 0 gets a new id, while id 7 is inserted as 7. ABORT makes any
                // constraint violation fail the statement with an exception.
                return "INSERT OR ABORT INTO `drinks` (`id`,`name`,`volumeMl`,`alcoholPercent`,`isPreset`,`isFavorite`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, DrinkEntity entity) {
                statement.getClass();
                entity.getClass();
                // Parameters are 1-based and follow the column list.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindLong(3, entity.getVolumeMl());
                statement.bindDouble(4, entity.getAlcoholPercent());
                // Booleans are stored as 1 or 0, and the readers below treat any non-zero value as
                // true.
                statement.bindLong(5, entity.isPreset() ? 1L : 0L);
                statement.bindLong(6, entity.isFavorite() ? 1L : 0L);
                statement.bindText(7, entity.getCategory());
            }
        };
        this.__deleteAdapterOfDrinkEntity = new EntityDeleteOrUpdateAdapter<DrinkEntity>() {
            @Override
            public String createQuery() {
                return "DELETE FROM `drinks` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, DrinkEntity entity) {
                statement.getClass();
                entity.getClass();
                // Only the id is bound, so the entity's other fields have no effect on which row
                // is deleted.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfDrinkEntity = new EntityDeleteOrUpdateAdapter<DrinkEntity>() {
            @Override
            public String createQuery() {
                // The id is used twice, once in SET and once in WHERE. An entity whose id matches
                // no row updates nothing and raises no error.
                return "UPDATE OR ABORT `drinks` SET `id` = ?,`name` = ?,`volumeMl` = ?,`alcoholPercent` = ?,`isPreset` = ?,`isFavorite` = ?,`category` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, DrinkEntity entity) {
                statement.getClass();
                entity.getClass();
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindLong(3, entity.getVolumeMl());
                statement.bindDouble(4, entity.getAlcoholPercent());
                statement.bindLong(5, entity.isPreset() ? 1L : 0L);
                statement.bindLong(6, entity.isFavorite() ? 1L : 0L);
                statement.bindText(7, entity.getCategory());
                // Parameter 8 is the WHERE id. Together with parameter 1 it leaves the row's id
                // unchanged.
                statement.bindLong(8, entity.getId());
            }
        };
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final List<KClass<?>> getRequiredConverters() {
            // Returns the shared ConverterRegistry list itself. AppDatabase_Impl registers it for
            // DrinkDao.
            return ConverterRegistry.CONVERTERS;
        }
    }

    @Override
    public Flow getAll() {
        RoomDatabase db = this.__db;
        String[] tableNames = new String[]{"drinks"};
        // Only drinks is listed, so writes to entries never cause this query to run again.
        return DatabaseFlows.createFlow(db, tableNames, new DrinkQueryTask(9));
    }

    private static final List getAll$lambda$0(String $_sql, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            ArrayList<DrinkEntity> _collectionDestination;
            try {
                // Indices are resolved by name once, before the loop, so the order of the SELECT *
                // columns does not matter. A missing column throws before any row is read.
                int idColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int nameColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int volumeMlColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "volumeMl");
                int alcoholPercentColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "alcoholPercent");
                int isPresetColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "isPreset");
                int isFavoriteColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                int categoryColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "category");
                _collectionDestination = new ArrayList<>();
                while (_stmt.step()) {
                    long tmpId = _stmt.getLong(idColumnIndex);
                    String tmpName = _stmt.getText(nameColumnIndex);
                    // Read as a long and narrowed to int, so a stored value outside the int range
                    // wraps around.
                    int tmpVolumeMl = (int) _stmt.getLong(volumeMlColumnIndex);
                    double tmpAlcoholPercent = _stmt.getDouble(alcoholPercentColumnIndex);
                    boolean tmpIsPreset = ((int) _stmt.getLong(isPresetColumnIndex)) != 0;
                    boolean tmpIsFavorite = ((int) _stmt.getLong(isFavoriteColumnIndex)) != 0;
                    String tmpCategory = _stmt.getText(categoryColumnIndex);
                    _collectionDestination.add(new DrinkEntity(tmpId, tmpName, tmpVolumeMl, tmpAlcoholPercent, tmpIsPreset, tmpIsFavorite, tmpCategory));
                }
            } finally {
                // Closed in finally so the statement is released even when mapping a row throws.
                _stmt.close();
            }
            return _collectionDestination;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public static List callGetAll(SQLiteConnection _connection) {
        // Favorites (stored as 1) sort before the others (stored as 0), then by name. For example,
        // Cola (favorite), Apfelwein and Bier (favorite) come back as Bier, Cola, Apfelwein.
        return getAll$lambda$0("SELECT * FROM drinks ORDER BY isFavorite DESC, name ASC", _connection);
    }

    @Override
    public Object getAllOnce(Continuation continuation) {
        RoomDatabase db = this.__db;
        // Reads pass true, false to DatabaseCalls.performSuspending and writes pass false, true. New queries should follow
        // the same pattern.
        return DatabaseCalls.performSuspending(continuation, new DrinkQueryTask(7), db, true, false);
    }

    /**
     * Same row mapping as getAll$lambda$0, so a change to the columns or the DrinkEntity
     * constructor has to be made in both.
     */
    private static final List getAllOnce$lambda$0(String $_sql, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            ArrayList<DrinkEntity> _collectionDestination;
            try {
                int idColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int nameColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int volumeMlColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "volumeMl");
                int alcoholPercentColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "alcoholPercent");
                int isPresetColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "isPreset");
                int isFavoriteColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                int categoryColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "category");
                _collectionDestination = new ArrayList<>();
                while (_stmt.step()) {
                    long tmpId = _stmt.getLong(idColumnIndex);
                    String tmpName = _stmt.getText(nameColumnIndex);
                    int tmpVolumeMl = (int) _stmt.getLong(volumeMlColumnIndex);
                    double tmpAlcoholPercent = _stmt.getDouble(alcoholPercentColumnIndex);
                    boolean tmpIsPreset = ((int) _stmt.getLong(isPresetColumnIndex)) != 0;
                    boolean tmpIsFavorite = ((int) _stmt.getLong(isFavoriteColumnIndex)) != 0;
                    String tmpCategory = _stmt.getText(categoryColumnIndex);
                    _collectionDestination.add(new DrinkEntity(tmpId, tmpName, tmpVolumeMl, tmpAlcoholPercent, tmpIsPreset, tmpIsFavorite, tmpCategory));
                }
            } finally {
                _stmt.close();
            }
            return _collectionDestination;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static List callGetAllOnce(SQLiteConnection _connection) {
        // Same query and ordering as callGetAll, but the result is returned through the
        // continuation rather than as a Flow.
        return getAllOnce$lambda$0("SELECT * FROM drinks ORDER BY isFavorite DESC, name ASC", _connection);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        RoomDatabase db = this.__db;
        // The id is captured in the task and bound as parameter 1 when the query runs.
        return DatabaseCalls.performSuspending(continuation, new DrinkIdTask(4, id), db, true, false);
    }

    private static final DrinkEntity getById$lambda$0(String $_sql, long $id, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            DrinkEntity drinkEntity;
            try {
                _stmt.bindLong(1, $id);
                int idColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int nameColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int volumeMlColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "volumeMl");
                int alcoholPercentColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "alcoholPercent");
                int isPresetColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "isPreset");
                int isFavoriteColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                int categoryColumnIndex = StatementUtil.getColumnIndexOrThrow(_stmt, "category");
                // Only the first row is read. When no row matches, the result is null rather than
                // an exception.
                if (_stmt.step()) {
                    long tmpId = _stmt.getLong(idColumnIndex);
                    String tmpName = _stmt.getText(nameColumnIndex);
                    int tmpVolumeMl = (int) _stmt.getLong(volumeMlColumnIndex);
                    double tmpAlcoholPercent = _stmt.getDouble(alcoholPercentColumnIndex);
                    boolean tmpIsPreset = ((int) _stmt.getLong(isPresetColumnIndex)) != 0;
                    boolean tmpIsFavorite = ((int) _stmt.getLong(isFavoriteColumnIndex)) != 0;
                    String tmpCategory = _stmt.getText(categoryColumnIndex);
                    drinkEntity = new DrinkEntity(tmpId, tmpName, tmpVolumeMl, tmpAlcoholPercent, tmpIsPreset, tmpIsFavorite, tmpCategory);
                } else {
                    drinkEntity = null;
                }
            } finally {
                _stmt.close();
            }
            return drinkEntity;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static DrinkEntity callGetById(long id, SQLiteConnection _connection) {
        return getById$lambda$0("SELECT * FROM drinks WHERE id = ?", id, _connection);
    }

    private static final long insert$lambda$0(DrinkDao_Impl this$0, DrinkEntity drink, SQLiteConnection _connection) {
        EntityInsertAdapter<DrinkEntity> adapter = this$0.__insertAdapterOfDrinkEntity;
        _connection.getClass();
        // Returns the row id of the inserted row, which for an entity with id 0 is the key SQLite
        // just assigned.
        return adapter.insertAndReturnId(_connection, drink);
    }

    public static long callInsert(DrinkDao_Impl this$0, DrinkEntity drink, SQLiteConnection _connection) {
        return insert$lambda$0(this$0, drink, _connection);
    }

    @Override
    public Object insert(DrinkEntity drink, Continuation continuation) {
        RoomDatabase db = this.__db;
        // Unlike update and delete, the value from performSuspending is returned as it is.
        return DatabaseCalls.performSuspending(continuation, new DrinkWriteTask(this, drink, 1), db, false, true);
    }

    private static final Unit update$lambda$0(DrinkDao_Impl this$0, DrinkEntity drink, SQLiteConnection _connection) {
        EntityDeleteOrUpdateAdapter<DrinkEntity> adapter = this$0.__updateAdapterOfDrinkEntity;
        _connection.getClass();
        // handle runs the UPDATE. Its affected-row count is dropped and Unit is returned instead.
        adapter.handle(_connection, drink);
        return Unit.INSTANCE;
    }

    public static Unit callUpdate(DrinkDao_Impl this$0, DrinkEntity drink, SQLiteConnection _connection) {
        return update$lambda$0(this$0, drink, _connection);
    }

    @Override
    public Object update(DrinkEntity drink, Continuation continuation) {
        RoomDatabase db = this.__db;
        Object result = DatabaseCalls.performSuspending(continuation, new DrinkWriteTask(this, drink, 2), db, false, true);
        // The suspension marker is passed through unchanged. Otherwise the write's result is
        // dropped and Unit.INSTANCE is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private static final Unit delete$lambda$0(DrinkDao_Impl this$0, DrinkEntity drink, SQLiteConnection _connection) {
        EntityDeleteOrUpdateAdapter<DrinkEntity> adapter = this$0.__deleteAdapterOfDrinkEntity;
        _connection.getClass();
        adapter.handle(_connection, drink);
        return Unit.INSTANCE;
    }

    public static Unit callDelete(DrinkDao_Impl this$0, DrinkEntity drink, SQLiteConnection _connection) {
        return delete$lambda$0(this$0, drink, _connection);
    }

    @Override
    public Object delete(DrinkEntity drink, Continuation continuation) {
        RoomDatabase db = this.__db;
        // Same passthrough as update: either the suspension marker or Unit.
        Object result = DatabaseCalls.performSuspending(continuation, new DrinkWriteTask(this, drink, 0), db, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private static final Unit deleteAllDrinks$lambda$0(String $_sql, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            try {
                // A single step executes the DELETE. No row count is read, so deleting from an
                // empty table is not an error.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static Unit callDeleteAllDrinks(SQLiteConnection _connection) {
        // Removes every drink, presets included. This statement names only drinks, so it deletes
        // nothing from entries itself.
        return deleteAllDrinks$lambda$0("DELETE FROM drinks", _connection);
    }

    @Override
    public Object deleteAllDrinks(Continuation continuation) {
        RoomDatabase db = this.__db;
        Object result = DatabaseCalls.performSuspending(continuation, new DrinkQueryTask(8), db, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private static final Unit deleteUserCreatedDrinks$lambda$0(String $_sql, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static Unit callDeleteUserCreatedDrinks(SQLiteConnection _connection) {
        // Keeps presets, which are stored as 1, and removes every row stored with 0.
        return deleteUserCreatedDrinks$lambda$0("DELETE FROM drinks WHERE isPreset = 0", _connection);
    }

    @Override
    public Object deleteUserCreatedDrinks(Continuation continuation) {
        RoomDatabase db = this.__db;
        Object result = DatabaseCalls.performSuspending(continuation, new DrinkQueryTask(10), db, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private static final int countPresets$lambda$0(String $_sql, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            try {
                // COUNT(*) always yields one row, so the 0 fallback applies only if step returns
                // false.
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static int callCountPresets(SQLiteConnection _connection) {
        // Counts rows stored with isPreset 1, matching the 1/0 binding in the insert adapter.
        return countPresets$lambda$0("SELECT COUNT(*) FROM drinks WHERE isPreset = 1", _connection);
    }

    @Override
    public Object countPresets(Continuation continuation) {
        RoomDatabase db = this.__db;
        return DatabaseCalls.performSuspending(continuation, new DrinkQueryTask(11), db, true, false);
    }

    private static final int countEntriesByDrinkId$lambda$0(String $_sql, long $drinkId, SQLiteConnection _connection) {
        try {
            _connection.getClass();
            SQLiteStatement _stmt = _connection.prepare($_sql);
            try {
                _stmt.bindLong(1, $drinkId);
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static int callCountEntriesByDrinkId(long drinkId, SQLiteConnection _connection) {
        // Queries entries, not drinks. For example, three entries with drinkId 4 give 3, and an id
        // with no entries gives 0.
        return countEntriesByDrinkId$lambda$0("SELECT COUNT(*) FROM entries WHERE drinkId = ?", drinkId, _connection);
    }

    @Override
    public Object countEntriesByDrinkId(long drinkId, Continuation continuation) {
        RoomDatabase db = this.__db;
        // drinkId is carried in the task and bound as parameter 1 when the query runs.
        return DatabaseCalls.performSuspending(continuation, new DrinkIdTask(3, drinkId), db, true, false);
    }

    // Rethrows checked exceptions from the statement without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow$(...), so that branch
        // is treated as ending there.
        throw (T) thrown;
    }
}
