/*
 * Captures a logical date string so that the entry query for that date can later run as a function
 * of an SQLite connection. invoke casts its argument and returns the query's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import kotlin.jvm.functions.Function1;

/** EntryDao_Impl's query of one logical date's entries. */
public final class EntryDateTask implements Function1 {
    public final String date;

    public EntryDateTask(String date) {
        this.date = date;
    }

    @Override
    public Object invoke(Object connection) {
        return EntryDao_Impl.runGetByDate(date, (SQLiteConnection) connection);
    }
}
