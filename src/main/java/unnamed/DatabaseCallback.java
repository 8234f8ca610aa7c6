package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

/** Seeds the preset drinks on the disk executor whenever the database opens. */
public final class DatabaseCallback extends RoomDatabase.Callback {
    public final AppExecutors executors;

    public DatabaseCallback(AppExecutors executors) {
        this.executors = executors;
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        executors.diskIO.execute(DrinkDefaults.drinkSeedProvider);
    }
}
