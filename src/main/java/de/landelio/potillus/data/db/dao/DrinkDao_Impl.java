package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.DrinkEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.a72;
import unnamed.b62;
import unnamed.cp0;
import unnamed.dk0;
import unnamed.dy2;
import unnamed.e7;
import unnamed.fa0;
import unnamed.gw;
import unnamed.i62;
import unnamed.i90;
import unnamed.p30;
import unnamed.pu;
import unnamed.sw;
import unnamed.w40;
import unnamed.wg0;
import unnamed.xk0;
import unnamed.y62;
import unnamed.yk0;

/**
 * Binds DrinkEntity to the drinks table. Every query opens its statement, steps it, and closes it
 * in finally.
 */
public final class DrinkDao_Impl implements DrinkDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final b62 __db;
    private final yk0 __insertAdapterOfDrinkEntity;
    private final xk0 __deleteAdapterOfDrinkEntity;
    private final xk0 __updateAdapterOfDrinkEntity;

    public DrinkDao_Impl(b62 db) {
        db.getClass();
        this.__db = db;
        this.__insertAdapterOfDrinkEntity = new yk0<DrinkEntity>() {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entity gets a key chosen by SQLite.
                // Any other id is stored as given, and OR ABORT fails the insert on a constraint
                // conflict.
                return "INSERT OR ABORT INTO `drinks` (`id`,`name`,`volumeMl`,`alcoholPercent`,`isPreset`,`isFavorite`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(a72 statement, DrinkEntity entity) {
                statement.getClass();
                entity.getClass();
                // Parameters are 1-based and follow the column list. c takes the index first,
                // while f and a take the value first.
                statement.c(1, entity.getId());
                statement.f(entity.getName(), 2);
                statement.c(3, entity.getVolumeMl());
                statement.a(entity.getAlcoholPercent(), 4);
                // Booleans are stored as 1 or 0. Reads treat any nonzero value as true.
                statement.c(5, entity.isPreset() ? 1L : 0L);
                statement.c(6, entity.isFavorite() ? 1L : 0L);
                statement.f(entity.getCategory(), 7);
            }
        };
        this.__deleteAdapterOfDrinkEntity = new xk0<DrinkEntity>() {
            @Override
            public String createQuery() {
                // Only the id is used; the other fields of the entity are ignored.
                return "DELETE FROM `drinks` WHERE `id` = ?";
            }

            @Override
            public void bind(a72 statement, DrinkEntity entity) {
                statement.getClass();
                entity.getClass();
                statement.c(1, entity.getId());
            }
        };
        this.__updateAdapterOfDrinkEntity = new xk0<DrinkEntity>() {
            @Override
            public String createQuery() {
                // id is written back to itself, so update never changes a key. An entity whose id
                // has no row changes nothing.
                return "UPDATE OR ABORT `drinks` SET `id` = ?,`name` = ?,`volumeMl` = ?,`alcoholPercent` = ?,`isPreset` = ?,`isFavorite` = ?,`category` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(a72 statement, DrinkEntity entity) {
                statement.getClass();
                entity.getClass();
                statement.c(1, entity.getId());
                statement.f(entity.getName(), 2);
                statement.c(3, entity.getVolumeMl());
                statement.a(entity.getAlcoholPercent(), 4);
                statement.c(5, entity.isPreset() ? 1L : 0L);
                statement.c(6, entity.isFavorite() ? 1L : 0L);
                statement.f(entity.getCategory(), 7);
                // Parameter 8 is the WHERE key and must stay equal to parameter 1.
                statement.c(8, entity.getId());
            }
        };
    }

    public static final class Companion {
        public Companion(fa0 marker) {
            this();
        }

        private Companion() {
        }

        public final List<pu> getRequiredConverters() {
            return dk0.d;
        }
    }

    @Override
    public cp0 getAll() {
        b62 db = this.__db;
        String[] tableNames = new String[]{"drinks"};
        // The table array must list every table the query reads.
        return gw.x(db, tableNames, new i90(9));
    }

    private static final List getAll$lambda$0(String $_sql, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            ArrayList<DrinkEntity> _collectionDestination;
            try {
                // Indexes are looked up by name once, so the SELECT * column order does not
                // matter.
                int idColumnIndex = i62.i(_stmt, "id");
                int nameColumnIndex = i62.i(_stmt, "name");
                int volumeMlColumnIndex = i62.i(_stmt, "volumeMl");
                int alcoholPercentColumnIndex = i62.i(_stmt, "alcoholPercent");
                int isPresetColumnIndex = i62.i(_stmt, "isPreset");
                int isFavoriteColumnIndex = i62.i(_stmt, "isFavorite");
                int categoryColumnIndex = i62.i(_stmt, "category");
                _collectionDestination = new ArrayList<>();
                while (_stmt.y()) {
                    long tmpId = _stmt.getLong(idColumnIndex);
                    String tmpName = _stmt.g(nameColumnIndex);
                    // Narrowed from long to int. Stored values outside the int range would wrap.
                    int tmpVolumeMl = (int) _stmt.getLong(volumeMlColumnIndex);
                    double tmpAlcoholPercent = _stmt.getDouble(alcoholPercentColumnIndex);
                    boolean tmpIsPreset = ((int) _stmt.getLong(isPresetColumnIndex)) != 0;
                    boolean tmpIsFavorite = ((int) _stmt.getLong(isFavoriteColumnIndex)) != 0;
                    String tmpCategory = _stmt.g(categoryColumnIndex);
                    _collectionDestination.add(new DrinkEntity(tmpId, tmpName, tmpVolumeMl, tmpAlcoholPercent, tmpIsPreset, tmpIsFavorite, tmpCategory));
                }
            } finally {
                _stmt.close();
            }
            return _collectionDestination;
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw rethrow$(undeclared$);
        }
    }

    public static List callGetAll(y62 _connection) {
        // Favorites come first, then drinks are sorted by name ascending.
        return getAll$lambda$0("SELECT * FROM drinks ORDER BY isFavorite DESC, name ASC", _connection);
    }

    @Override
    public Object getAllOnce(p30 continuation) {
        b62 db = this.__db;
        // Reads pass true, false to sw.R and writes pass false, true. New queries should follow
        // the same pattern.
        return sw.R(continuation, new i90(7), db, true, false);
    }

    private static final List getAllOnce$lambda$0(String $_sql, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            ArrayList<DrinkEntity> _collectionDestination;
            try {
                int idColumnIndex = i62.i(_stmt, "id");
                int nameColumnIndex = i62.i(_stmt, "name");
                int volumeMlColumnIndex = i62.i(_stmt, "volumeMl");
                int alcoholPercentColumnIndex = i62.i(_stmt, "alcoholPercent");
                int isPresetColumnIndex = i62.i(_stmt, "isPreset");
                int isFavoriteColumnIndex = i62.i(_stmt, "isFavorite");
                int categoryColumnIndex = i62.i(_stmt, "category");
                _collectionDestination = new ArrayList<>();
                while (_stmt.y()) {
                    long tmpId = _stmt.getLong(idColumnIndex);
                    String tmpName = _stmt.g(nameColumnIndex);
                    int tmpVolumeMl = (int) _stmt.getLong(volumeMlColumnIndex);
                    double tmpAlcoholPercent = _stmt.getDouble(alcoholPercentColumnIndex);
                    boolean tmpIsPreset = ((int) _stmt.getLong(isPresetColumnIndex)) != 0;
                    boolean tmpIsFavorite = ((int) _stmt.getLong(isFavoriteColumnIndex)) != 0;
                    String tmpCategory = _stmt.g(categoryColumnIndex);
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

    public static List callGetAllOnce(y62 _connection) {
        // Same query and ordering as callGetAll, but the result is returned through the
        // continuation rather than as a cp0.
        return getAllOnce$lambda$0("SELECT * FROM drinks ORDER BY isFavorite DESC, name ASC", _connection);
    }

    @Override
    public Object getById(long id, p30 continuation) {
        b62 db = this.__db;
        return sw.R(continuation, new e7(4, id), db, true, false);
    }

    private static final DrinkEntity getById$lambda$0(String $_sql, long $id, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            DrinkEntity drinkEntity;
            try {
                // The id is bound as parameter 1 before the statement is stepped.
                _stmt.c(1, $id);
                int idColumnIndex = i62.i(_stmt, "id");
                int nameColumnIndex = i62.i(_stmt, "name");
                int volumeMlColumnIndex = i62.i(_stmt, "volumeMl");
                int alcoholPercentColumnIndex = i62.i(_stmt, "alcoholPercent");
                int isPresetColumnIndex = i62.i(_stmt, "isPreset");
                int isFavoriteColumnIndex = i62.i(_stmt, "isFavorite");
                int categoryColumnIndex = i62.i(_stmt, "category");
                // Only the first row is read. When no drink has this id, the result is null.
                if (_stmt.y()) {
                    long tmpId = _stmt.getLong(idColumnIndex);
                    String tmpName = _stmt.g(nameColumnIndex);
                    int tmpVolumeMl = (int) _stmt.getLong(volumeMlColumnIndex);
                    double tmpAlcoholPercent = _stmt.getDouble(alcoholPercentColumnIndex);
                    boolean tmpIsPreset = ((int) _stmt.getLong(isPresetColumnIndex)) != 0;
                    boolean tmpIsFavorite = ((int) _stmt.getLong(isFavoriteColumnIndex)) != 0;
                    String tmpCategory = _stmt.g(categoryColumnIndex);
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

    public static DrinkEntity callGetById(long id, y62 _connection) {
        return getById$lambda$0("SELECT * FROM drinks WHERE id = ?", id, _connection);
    }

    private static final long insert$lambda$0(DrinkDao_Impl this$0, DrinkEntity drink, y62 _connection) {
        yk0 adapter = this$0.__insertAdapterOfDrinkEntity;
        _connection.getClass();
        // Returns the row id, including one SQLite picked for an id of 0.
        return adapter.insertAndReturnId(_connection, drink);
    }

    public static long callInsert(DrinkDao_Impl this$0, DrinkEntity drink, y62 _connection) {
        return insert$lambda$0(this$0, drink, _connection);
    }

    @Override
    public Object insert(DrinkEntity drink, p30 continuation) {
        b62 db = this.__db;
        return sw.R(continuation, new wg0(this, drink, 1), db, false, true);
    }

    private static final dy2 update$lambda$0(DrinkDao_Impl this$0, DrinkEntity drink, y62 _connection) {
        xk0 adapter = this$0.__updateAdapterOfDrinkEntity;
        _connection.getClass();
        adapter.handle(_connection, drink);
        return dy2.a;
    }

    public static dy2 callUpdate(DrinkDao_Impl this$0, DrinkEntity drink, y62 _connection) {
        return update$lambda$0(this$0, drink, _connection);
    }

    @Override
    public Object update(DrinkEntity drink, p30 continuation) {
        b62 db = this.__db;
        Object result = sw.R(continuation, new wg0(this, drink, 2), db, false, true);
        // The suspension marker is passed through unchanged. Otherwise the write's result is
        // dropped and dy2.a is returned.
        return result == w40.COROUTINE_SUSPENDED ? result : dy2.a;
    }

    private static final dy2 delete$lambda$0(DrinkDao_Impl this$0, DrinkEntity drink, y62 _connection) {
        xk0 adapter = this$0.__deleteAdapterOfDrinkEntity;
        _connection.getClass();
        adapter.handle(_connection, drink);
        return dy2.a;
    }

    public static dy2 callDelete(DrinkDao_Impl this$0, DrinkEntity drink, y62 _connection) {
        return delete$lambda$0(this$0, drink, _connection);
    }

    @Override
    public Object delete(DrinkEntity drink, p30 continuation) {
        b62 db = this.__db;
        Object result = sw.R(continuation, new wg0(this, drink, 0), db, false, true);
        return result == w40.COROUTINE_SUSPENDED ? result : dy2.a;
    }

    private static final dy2 deleteAllDrinks$lambda$0(String $_sql, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            try {
                // One step runs the DELETE, which yields no rows to read.
                _stmt.y();
            } finally {
                _stmt.close();
            }
            return dy2.a;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static dy2 callDeleteAllDrinks(y62 _connection) {
        // Removes presets as well as user-created drinks.
        return deleteAllDrinks$lambda$0("DELETE FROM drinks", _connection);
    }

    @Override
    public Object deleteAllDrinks(p30 continuation) {
        b62 db = this.__db;
        Object result = sw.R(continuation, new i90(8), db, false, true);
        return result == w40.COROUTINE_SUSPENDED ? result : dy2.a;
    }

    private static final dy2 deleteUserCreatedDrinks$lambda$0(String $_sql, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            try {
                _stmt.y();
            } finally {
                _stmt.close();
            }
            return dy2.a;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static dy2 callDeleteUserCreatedDrinks(y62 _connection) {
        // Keeps presets; only rows with isPreset = 0 are removed.
        return deleteUserCreatedDrinks$lambda$0("DELETE FROM drinks WHERE isPreset = 0", _connection);
    }

    @Override
    public Object deleteUserCreatedDrinks(p30 continuation) {
        b62 db = this.__db;
        Object result = sw.R(continuation, new i90(10), db, false, true);
        return result == w40.COROUTINE_SUSPENDED ? result : dy2.a;
    }

    private static final int countPresets$lambda$0(String $_sql, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            try {
                // COUNT(*) always returns one row. The 0 fallback applies only if stepping finds
                // none.
                return _stmt.y() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static int callCountPresets(y62 _connection) {
        return countPresets$lambda$0("SELECT COUNT(*) FROM drinks WHERE isPreset = 1", _connection);
    }

    @Override
    public Object countPresets(p30 continuation) {
        b62 db = this.__db;
        return sw.R(continuation, new i90(11), db, true, false);
    }

    private static final int countEntriesByDrinkId$lambda$0(String $_sql, long $drinkId, y62 _connection) {
        try {
            _connection.getClass();
            a72 _stmt = _connection.C($_sql);
            try {
                _stmt.c(1, $drinkId);
                return _stmt.y() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static int callCountEntriesByDrinkId(long drinkId, y62 _connection) {
        // Counts rows in the entries table, not drinks, for the given drink id.
        return countEntriesByDrinkId$lambda$0("SELECT COUNT(*) FROM entries WHERE drinkId = ?", drinkId, _connection);
    }

    @Override
    public Object countEntriesByDrinkId(long drinkId, p30 continuation) {
        b62 db = this.__db;
        // Runs with the read flags, like the other COUNT query.
        return sw.R(continuation, new e7(3, drinkId), db, true, false);
    }

    // Rethrows checked exceptions from the statement without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow$(...) so the branch ends for the compiler.
        throw (T) thrown;
    }
}
