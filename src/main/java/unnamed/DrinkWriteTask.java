/*
 * Binds a DAO instance, a drink entity and a write kind so that the write can later run as a
 * function of an SQLite connection. invoke casts its argument and returns the DAO call's result
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.DrinkDao_Impl;
import de.landelio.potillus.data.db.entity.DrinkEntity;
import kotlin.jvm.functions.Function1;

/** DrinkDao_Impl's writes: 0 deletes, 1 inserts, any other kind updates. */
public final class DrinkWriteTask implements Function1 {
    public final DrinkDao_Impl dao;
    public final DrinkEntity drink;
    public final int kind;

    public DrinkWriteTask(DrinkDao_Impl dao, DrinkEntity drink, int kind) {
        this.dao = dao;
        this.drink = drink;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // An unknown kind is not rejected; it becomes an update.
        switch (kind) {
            case 0:
                return DrinkDao_Impl.callDelete(dao, drink, c);
            case 1:
                return DrinkDao_Impl.callInsert(dao, drink, c);
            default:
                return DrinkDao_Impl.callUpdate(dao, drink, c);
        }
    }
}
