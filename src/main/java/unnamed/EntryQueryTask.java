/*
 * Runs one of four EntryDao_Impl operations on the connection passed to invoke, chosen by the kind
 * fixed at construction. Kinds 13, 14 and 15 pick the three queries.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import kotlin.jvm.functions.Function1;

/** EntryDao_Impl's queries without arguments, by kind. */
public final class EntryQueryTask implements Function1 {
    public final int kind;

    public EntryQueryTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 13:
                return EntryDao_Impl.runGetAllDates(c);
            case 14:
                return EntryDao_Impl.runGetAll(c);
            case 15:
                return EntryDao_Impl.runGetMostRecent(c);
            // Every kind other than 13, 14 and 15 lands here, so any unmatched value deletes all
            // entries.
            default:
                return EntryDao_Impl.runDeleteAll(c);
        }
    }
}
