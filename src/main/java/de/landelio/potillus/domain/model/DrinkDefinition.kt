/*
 * Holds a drink's name, millilitre volume and alcohol percentage; preset, favorite and category
 * have defaults.
 */
package de.landelio.potillus.domain.model

data class DrinkDefinition(
    val id: Long = 0,
    val name: String,
    val volumeMl: Int,
    val alcoholPercent: Double,
    val isPreset: Boolean = false,
    val isFavorite: Boolean = false,
    val category: DrinkCategory = DrinkCategory.OTHER,
)
