/*
 * Holds the drink DAO so other code can reach it through the repository.
 */
package unnamed

import de.landelio.potillus.data.db.dao.DrinkDao

class DrinkRepository(val drinkDao: DrinkDao)
