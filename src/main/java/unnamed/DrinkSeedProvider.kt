/*
 * Inserts the default drinks when the database holds no presets. run blocks its calling thread
 * until this is done, and database must be set first or the !! throws.
 */
package unnamed

import de.landelio.potillus.data.db.AppDatabase
import de.landelio.potillus.data.db.entity.DrinkEntity
import kotlinx.coroutines.runBlocking

/** Puts DrinkDefaults' presets into a database that has none. */
class DrinkSeedProvider : Runnable {
    @Volatile
    var database: AppDatabase? = null

    override fun run() = runBlocking {
        val drinkDao = database!!.drinkDao
        if (drinkDao.countPresets() == 0) {
            for (drink in DrinkDefaults.defaultDrinks) drinkDao.insert(drink as DrinkEntity)
        }
    }
}
