/*
 * Matches the drinks table column for column; category is stored as plain text.
 */
package de.landelio.potillus.data.db.entity

data class DrinkEntity(
    val id: Long = 0,
    val name: String,
    val volumeMl: Int,
    val alcoholPercent: Double,
    val isPreset: Boolean,
    val isFavorite: Boolean = false,
    val category: String,
)
