package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.DrinkEntity;

import unnamed.cp0;
import unnamed.p30;

/**
 * Methods taking p30 return either their result or a suspension marker. getAll returns a cp0 over
 * the drinks table instead.
 */
public interface DrinkDao {

    cp0 getAll();

    Object getAllOnce(p30 continuation);

    Object getById(long id, p30 continuation);

    Object insert(DrinkEntity drinkEntity, p30 continuation);

    Object update(DrinkEntity drinkEntity, p30 continuation);

    Object delete(DrinkEntity drinkEntity, p30 continuation);

    Object deleteAllDrinks(p30 continuation);

    Object deleteUserCreatedDrinks(p30 continuation);

    Object countPresets(p30 continuation);

    Object countEntriesByDrinkId(long drinkId, p30 continuation);
}
