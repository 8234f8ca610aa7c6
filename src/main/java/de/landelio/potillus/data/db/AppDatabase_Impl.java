package de.landelio.potillus.data.db;

import de.landelio.potillus.data.db.dao.DrinkDao;
import de.landelio.potillus.data.db.dao.DrinkDao_Impl;
import de.landelio.potillus.data.db.dao.EntryDao;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import unnamed.jg;
import unnamed.kg;
import unnamed.pm2;
import kotlin.jvm.JvmClassMappingKt;

public final class AppDatabase_Impl extends AppDatabase {
    public final pm2 drinkDaoHolder;
    public final pm2 entryDaoHolder;

    public AppDatabase_Impl() {
        jg drinkDaoProvider = new jg(this, 0);
        this.drinkDaoHolder = new pm2(drinkDaoProvider);
        jg entryDaoProvider = new jg(this, 1);
        this.entryDaoHolder = new pm2(entryDaoProvider);
    }

    @Override
    public final List b(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are supplied, and g() requires none.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker c() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // These table names must match the tables the DAO queries use. No shadow tables or views
        // are registered.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "drinks", "entries");
    }

    @Override
    public final RoomOpenDelegate d() {
        return new kg(this);
    }

    @Override
    public final Set g() {
        LinkedHashSet requiredAutoMigrationSpecs = new LinkedHashSet();
        return requiredAutoMigrationSpecs;
    }

    @Override
    public final LinkedHashMap h() {
        LinkedHashMap typeConverters = new LinkedHashMap();
        // Converter lists are keyed by DAO interface, one entry per DAO.
        typeConverters.put(JvmClassMappingKt.getKotlinClass(DrinkDao.class), DrinkDao_Impl.Companion.getRequiredConverters());
        typeConverters.put(JvmClassMappingKt.getKotlinClass(EntryDao.class), EntryDao_Impl.Companion.getRequiredConverters());
        return typeConverters;
    }

    @Override
    public final DrinkDao getDrinkDao() {
        // Each call returns whatever drinkDaoHolder yields. The same applies to entryDaoHolder
        // below.
        return (DrinkDao)this.drinkDaoHolder.getValue();
    }

    @Override
    public final EntryDao getEntryDao() {
        return (EntryDao)this.entryDaoHolder.getValue();
    }
}
