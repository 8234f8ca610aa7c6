/*
 * Runs one of three EntryDao_Impl range operations on the connection passed to invoke. The from
 * and to bounds and the kind that chooses the operation are fixed at construction, and the bounds
 * are passed in that order ahead of the connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import kotlin.jvm.functions.Function1;

/** EntryDao_Impl's date-range queries, by kind. */
public final class EntryRangeTask implements Function1 {
    public final int kind;
    public final String from;
    public final String to;

    public EntryRangeTask(int kind, String from, String to) {
        this.kind = kind;
        this.from = from;
        this.to = to;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 4:
                return EntryDao_Impl.runGetInRange(from, to, c);
            case 5:
                return EntryDao_Impl.runGetDailySummaries(from, to, c);
            // Only kinds 4 and 5 are matched, so every other kind runs the period query.
            default:
                return EntryDao_Impl.runGetEntriesForPeriod(from, to, c);
        }
    }
}
