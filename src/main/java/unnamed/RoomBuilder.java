/*
 * Builds the app's Room database: Room's builder gets each registered callback in list order, the
 * database is built, and only then does the seed provider receive it. setSeedProvider has to be
 * called before build.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import de.landelio.potillus.data.db.AppDatabase;
import java.util.ArrayList;
import java.util.List;

/** Room's builder for "potillus.db", with the seed provider told which database to fill. */
public final class RoomBuilder {
    public final Context context;
    /**
     * Only callbacks added here before build() are registered with Room.
     */
    public final List<RoomDatabase.Callback> callbacks = new ArrayList<>();
    public DrinkSeedProvider seedProvider;

    public RoomBuilder(Context context) {
        this.context = context;
    }

    public void setSeedProvider(DrinkSeedProvider seedProvider) {
        this.seedProvider = seedProvider;
    }

    public AppDatabase build() {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "potillus.db");
        for (RoomDatabase.Callback callback : callbacks) {
            builder.addCallback(callback);
        }
        AppDatabase database = builder.build();
        // A NullPointerException here means setSeedProvider was never called; the database already
        // exists at this point.
        seedProvider.setDatabase(database);
        return database;
    }
}
