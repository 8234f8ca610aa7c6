/*
 * Drink kinds; CategoryLabels indexes its label array by ordinal, so order matters.
 */
package de.landelio.potillus.domain.model

enum class DrinkCategory { BEER, WINE, SPIRITS, LONGDRINK, LIQUEUR, OTHER }
