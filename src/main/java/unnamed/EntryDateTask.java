package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.EntryDao_Impl;
import kotlin.jvm.functions.Function1;

public final class StringIntTask implements Function1 {
    public final String date;
    public final int kind;

    public StringIntTask(String date, int kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return EntryDao_Impl.runGetByDate(date, (SQLiteConnection) connection);
    }
}
