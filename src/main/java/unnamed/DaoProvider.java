/*
 * Builds one of two DAOs for the given database each time it is invoked. Every call creates a new
 * instance, so a caller that wants a single DAO must keep the result.
 */
package unnamed;

import de.landelio.potillus.data.db.AppDatabase_Impl;
import de.landelio.potillus.data.db.dao.DrinkDao_Impl;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import kotlin.jvm.functions.Function0;

/** Creates AppDatabase_Impl's DAOs: kind 0 the drinks DAO, any other the entries DAO. */
public final class DaoProvider implements Function0 {
    public final AppDatabase_Impl db;
    public final int kind;

    public DaoProvider(AppDatabase_Impl db, int kind) {
        this.db = db;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? new DrinkDao_Impl(db) : new EntryDao_Impl(db);
    }
}
