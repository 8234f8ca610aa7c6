package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.DrinkDao_Impl;
import kotlin.jvm.functions.Function1;

/** DrinkDao_Impl's queries by id: 3 counts the drink's entries, any other kind reads the drink. */
public final class DrinkIdTask implements Function1 {
    public final int kind;
    public final long id;

    public DrinkIdTask(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 3) {
            return DrinkDao_Impl.callCountEntriesByDrinkId(id, (SQLiteConnection) connection);
        }
        return DrinkDao_Impl.callGetById(id, (SQLiteConnection) connection);
    }
}
