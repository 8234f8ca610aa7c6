/*
 * Wraps one of five argument-free drink DAO calls as a function of an SQLite connection, chosen by
 * the kind number given at construction. invoke casts its argument to SQLiteConnection and returns
 * the chosen call's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import de.landelio.potillus.data.db.dao.DrinkDao_Impl;
import kotlin.jvm.functions.Function1;

/** DrinkDao_Impl's queries without arguments, by kind. */
public final class DrinkQueryTask implements Function1 {
    public final int kind;

    public DrinkQueryTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // Kinds 7 to 10 each pick a named call; every other number, listed or not, falls through
        // to counting presets.
        switch (kind) {
            case 7:
                return DrinkDao_Impl.callGetAllOnce(c);
            case 8:
                return DrinkDao_Impl.callDeleteAllDrinks(c);
            case 9:
                return DrinkDao_Impl.callGetAll(c);
            case 10:
                return DrinkDao_Impl.callDeleteUserCreatedDrinks(c);
            default:
                return DrinkDao_Impl.callCountPresets(c);
        }
    }
}
