/*
 * Concrete Room database that builds each DAO lazily, at most once, on its first access, and tells
 * the invalidation tracker which tables to watch. Its open delegate receives this instance. No
 * auto-migrations or migration spec classes are declared. Each DAO's converter list is registered
 * under that DAO's class.
 */
package de.landelio.potillus.data.db;

import de.landelio.potillus.data.db.dao.DrinkDao;
import de.landelio.potillus.data.db.dao.DrinkDao_Impl;
import de.landelio.potillus.data.db.dao.EntryDao;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import unnamed.DaoProvider;
import unnamed.AppDatabaseOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

public final class AppDatabase_Impl extends AppDatabase {
    public final Lazy drinkDaoHolder;
    public final Lazy entryDaoHolder;

    public AppDatabase_Impl() {
        DaoProvider drinkDaoProvider = new DaoProvider(this, 0);
        // LazyKt.lazy uses synchronized initialization, so concurrent first calls to getDrinkDao
        // still build a single DAO instance.
        this.drinkDaoHolder = LazyKt.lazy(drinkDaoProvider);
        DaoProvider entryDaoProvider = new DaoProvider(this, 1);
        this.entryDaoHolder = LazyKt.lazy(entryDaoProvider);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are supplied, and getRequiredAutoMigrationSpecClasses() requires none.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Only drinks and entries are tracked, with empty shadow-table and view maps. Flows
        // created over these tables run their query again when the tracker reports a write to one
        // of them.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "drinks", "entries");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        LinkedHashSet requiredAutoMigrationSpecs = new LinkedHashSet();
        return requiredAutoMigrationSpecs;
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap typeConverters = new LinkedHashMap();
        // Keys are the Kotlin classes of the DAO interfaces, and values come from each DAO
        // implementation's companion.
        typeConverters.put(JvmClassMappingKt.getKotlinClass(DrinkDao.class), DrinkDao_Impl.Companion.getRequiredConverters());
        typeConverters.put(JvmClassMappingKt.getKotlinClass(EntryDao.class), EntryDao_Impl.Companion.getRequiredConverters());
        return typeConverters;
    }

    @Override
    public final DrinkDao getDrinkDao() {
        // The first call builds the DAO through the lazy holder, and every later call returns that
        // same instance.
        return (DrinkDao)this.drinkDaoHolder.getValue();
    }

    @Override
    public final EntryDao getEntryDao() {
        return (EntryDao)this.entryDaoHolder.getValue();
    }

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
