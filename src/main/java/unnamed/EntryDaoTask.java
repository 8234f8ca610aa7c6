package unnamed;

import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import de.landelio.potillus.data.db.entity.EntryEntity;

/**
 * Makes one DAO call on the given connection, chosen by variant: 0 updates, 1 inserts, 2 deletes
 * and any other value inserts or replaces. Both insert paths return the DAO's long boxed.
 */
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
        DbConnection connection = (DbConnection) obj;
        switch (i) {
            case 0:
                return EntryDao_Impl.updateEntry(entryDao_Impl, entity, connection);
            case 1:
                return Long.valueOf(EntryDao_Impl.insertEntry(entryDao_Impl, entity, connection));
            case 2:
                return EntryDao_Impl.deleteEntry(entryDao_Impl, entity, connection);
            default:
                return Long.valueOf(EntryDao_Impl.insertOrReplaceEntry(entryDao_Impl, entity, connection));
        }
    }
}
