/*
 * Holds the built-in drink seed data. It provides a shared seed provider instance and an
 * unmodifiable list of fifteen default drinks across the categories BEER, WINE, LONGDRINK, SPIRITS
 * and LIQUEUR.
 */
package unnamed;

import de.landelio.potillus.data.db.entity.DrinkEntity;

import java.util.List;

public abstract class DrinkDefaults {
    public static final DrinkSeedProvider drinkSeedProvider = new DrinkSeedProvider();
    /**
     * Each entry passes 0L first, then a name, an integer amount, a percentage-style double, the
     * flags true and false, and a category string. List.of makes the list unmodifiable and rejects
     * null elements.
     */
    public static final List defaultDrinks = List.of(new DrinkEntity(0L, "Lager (Pint)", 568, 4.5d, true, false, "BEER"), new DrinkEntity(0L, "Lager (Standard)", 500, 5.0d, true, false, "BEER"), new DrinkEntity(0L, "Lager (Small)", 330, 5.0d, true, false, "BEER"), new DrinkEntity(0L, "Shandy / Radler", 500, 2.5d, true, false, "BEER"), new DrinkEntity(0L, "White Wine (Small)", 125, 12.5d, true, false, "WINE"), new DrinkEntity(0L, "White Wine (Regular)", 150, 13.0d, true, false, "WINE"), new DrinkEntity(0L, "Red Wine (Regular)", 150, 13.5d, true, false, "WINE"), new DrinkEntity(0L, "Sparkling Wine / Prosecco", 125, 11.5d, true, false, "WINE"), new DrinkEntity(0L, "Gin & Tonic", 200, 10.0d, true, false, "LONGDRINK"), new DrinkEntity(0L, "Cuba Libre", 200, 10.0d, true, false, "LONGDRINK"), new DrinkEntity(0L, "Vodka Soda", 200, 10.0d, true, false, "LONGDRINK"), new DrinkEntity(0L, "Vodka Shot", 40, 40.0d, true, false, "SPIRITS"), new DrinkEntity(0L, "Vodka Shot (International)", 45, 40.0d, true, false, "SPIRITS"), new DrinkEntity(0L, "Whiskey (Neat/Rocks)", 45, 43.0d, true, false, "SPIRITS"), new DrinkEntity(0L, "Liqueur Shot", 40, 35.0d, true, false, "LIQUEUR"));
}
