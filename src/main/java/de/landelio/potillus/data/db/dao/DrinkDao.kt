package de.landelio.potillus.data.db.dao

import de.landelio.potillus.data.db.entity.DrinkEntity
import kotlinx.coroutines.flow.Flow

/**
 * The methods suspend, except getAll, which returns a Flow over the drinks table instead.
 */
interface DrinkDao {

    fun getAll(): Flow<List<DrinkEntity>>

    suspend fun getAllOnce(): List<DrinkEntity>

    suspend fun getById(id: Long): DrinkEntity?

    suspend fun insert(drinkEntity: DrinkEntity): Long

    suspend fun update(drinkEntity: DrinkEntity)

    suspend fun delete(drinkEntity: DrinkEntity)

    suspend fun deleteAllDrinks()

    suspend fun deleteUserCreatedDrinks()

    suspend fun countPresets(): Int

    suspend fun countEntriesByDrinkId(drinkId: Long): Int
}
