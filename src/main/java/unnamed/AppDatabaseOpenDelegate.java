/*
 * Room open delegate for AppDatabase: it creates and drops both tables with raw SQL, starts the
 * database's invalidation tracker whenever a connection is opened, and accepts any existing
 * schema. onCreate and the migration hooks do nothing.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.AppDatabase_Impl;

/** AppDatabase's schema: the drinks and entries tables, version 1. */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    public final AppDatabase_Impl db;

    public AppDatabaseOpenDelegate(AppDatabase_Impl db) {
        // Schema version 1, with the same hash passed for both identity slots.
        super(1, "5c14bf1bbfe3d5db8f7e3a211d06317d", "5c14bf1bbfe3d5db8f7e3a211d06317d");
        this.db = db;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS leaves existing tables and rows untouched; the boolean fields are stored
        // as INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drinks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `volumeMl` INTEGER NOT NULL, `alcoholPercent` REAL NOT NULL, `isPreset` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `category` TEXT NOT NULL)");
        // drinkId carries no foreign key, so deleting a drink leaves its entries, with their
        // copied name and strength, in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drinkId` INTEGER NOT NULL, `drinkName` TEXT NOT NULL, `volumeMl` INTEGER NOT NULL, `alcoholPercent` REAL NOT NULL, `gramsAlcohol` REAL NOT NULL, `timestampMillis` INTEGER NOT NULL, `logicalDate` TEXT NOT NULL, `note` TEXT)");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `drinks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `entries`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        db.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Returns valid without reading the connection.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
