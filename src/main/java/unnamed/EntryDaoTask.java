/*
 * Runs one entry write on the SQLite connection passed to invoke, using the DAO and entity fixed
 * at construction. Variant 0 calls runUpdate, 1 runInsert, 2 runDelete, and any other value
 * runInsertOrReplace. The two insert paths return their long result boxed as a Long.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import de.landelio.potillus.data.db.entity.EntryEntity;
import kotlin.jvm.functions.Function1;

public final class EntryDaoTask implements Function1 {
    public final int variant;
    public final EntryDao_Impl dao;
    public final EntryEntity $entity;

    public EntryDaoTask(EntryDao_Impl entryDao_Impl, EntryEntity entity, int i) {
        this.variant = i;
        this.dao = entryDao_Impl;
        this.$entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        EntryEntity entity = this.$entity;
        EntryDao_Impl entryDao_Impl = this.dao;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Any value other than 0, 1 or 2, including negatives, falls through to insert-or-replace.
        switch (i) {
            case 0:
                return EntryDao_Impl.runUpdate(entryDao_Impl, entity, connection);
            case 1:
                return Long.valueOf(EntryDao_Impl.runInsert(entryDao_Impl, entity, connection));
            case 2:
                return EntryDao_Impl.runDelete(entryDao_Impl, entity, connection);
            default:
                return Long.valueOf(EntryDao_Impl.runInsertOrReplace(entryDao_Impl, entity, connection));
        }
    }
}
