/*
 * Supplies app-wide objects on demand, choosing by the kind fixed at construction. Kind 0 returns
 * the single AppDatabase and creates it on first use. Kinds 1 to 3 build the settings, drink and
 * entry repositories, and every other kind builds a DrinkBackupImporter. Kinds 2, 3 and the
 * default path reach the database through the app's databaseLazy rather than through kind 0
 * directly. Each call to get() for those kinds builds a fresh repository or importer.
 */
package unnamed;

import android.content.Context;

import de.landelio.potillus.PotillusApp;
import de.landelio.potillus.data.db.AppDatabase;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import kotlin.Lazy;

public final class AppDependencyProvider implements OnFinished {
    public final PotillusApp app;
    /**
     * Selects the branch in get(); any value other than 0 to 3 falls through to the importer
     * branch.
     */
    public final int kind;


    public AppDependencyProvider(PotillusApp potillusApp, int i) {
        this.kind = i;
        this.app = potillusApp;
    }

    @Override // unnamed.OnFinished
    public final Object get() {
        int i = this.kind;
        PotillusApp app = this.app;
        switch (i) {
            case 0: {
                PotillusApp potillusApp = app;
                AppExecutors appExecutors = potillusApp.executors;
                // getClass() here only forces a NullPointerException when the app has no
                // executors, before the lock is taken.
                appExecutors.getClass();
                AppDatabase appDatabase = AppDatabase.instance;
                if (appDatabase == null) {
                    // The instance is read again under the lock so that two threads which both saw
                    // null do not build two databases: the first to enter builds it, and the
                    // second returns that result.
                    synchronized (AppDatabase.lock) {
                        appDatabase = AppDatabase.instance;
                        if (appDatabase == null) {
                            Context applicationContext = potillusApp.getApplicationContext();
                            applicationContext.getClass();
                            // Removes the database and key material left by an earlier passphrase setup.
                            if (applicationContext.getSharedPreferences("potillus_db_key", 0).getString("passphrase", null) != null) {
                                applicationContext.deleteDatabase("potillus.db");
                                applicationContext.deleteSharedPreferences("potillus_db_key");
                                try {
                                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    // The Android key store must be loaded before an entry can be
                                    // deleted. A failure to load or delete is swallowed, so the
                                    // database and preferences stay removed and the build goes on.
                                    keyStore.load(null);
                                    keyStore.deleteEntry("potillus_db_passphrase_key");
                                } catch (IOException | GeneralSecurityException unused) {
                                }
                            }
                            if (Strings.isNullOrEmpty("potillus.db")) {
                                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                            }
                            RoomBuilder roomBuilder = new RoomBuilder(applicationContext);
                            // Set before build() so the new database is created with the drink
                            // seed provider and with the callback that receives the executors.
                            roomBuilder.setSeedProvider(DrinkDefaults.drinkSeedProvider);
                            roomBuilder.callbacks.add(new DatabaseCallback(appExecutors));
                            AppDatabase database = (AppDatabase) roomBuilder.build();
                            AppDatabase.instance = database;
                            appDatabase = database;
                        }
                    }
                }
                return appDatabase;
            }
            case 1: {
                int initMarker = PotillusApp.initMarker;
                return new SettingsRepository(app);
            }
            case 2: {
                int initMarker = PotillusApp.initMarker;
                // Reading databaseLazy triggers the database build if it has not happened yet; the
                // repository then wraps its drink DAO.
                return new DrinkRepository(((AppDatabase) app.databaseLazy.getValue()).getDrinkDao());
            }
            case 3: {
                int initMarker = PotillusApp.initMarker;
                return new Repository(((AppDatabase) app.databaseLazy.getValue()).getEntryDao());
            }
            default: {
                int initMarker = PotillusApp.initMarker;
                Lazy lazy = app.databaseLazy;
                // The importer receives both DAOs plus the database object itself.
                return new DrinkBackupImporter(((AppDatabase) lazy.getValue()).getEntryDao(), ((AppDatabase) lazy.getValue()).getDrinkDao(), (AppDatabase) lazy.getValue());
            }
        }
    }
}
