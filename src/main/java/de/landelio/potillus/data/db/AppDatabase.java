/*
 * Room database base for the drinks and entries tables, exposing one DAO for each. clearAllTables
 * passes both table names to performClear.
 */
package de.landelio.potillus.data.db;

import de.landelio.potillus.data.db.dao.DrinkDao;
import de.landelio.potillus.data.db.dao.EntryDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract DrinkDao getDrinkDao();

    public abstract EntryDao getEntryDao();

    public static final Object lock = new Object();
    public static volatile AppDatabase instance;

    @Override
    public void clearAllTables() {
        performClear(false, "drinks", "entries");
    }
}
