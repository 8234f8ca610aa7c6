/*
 * Row type of EntryDao.getDailySummaries: one logical date's gram total and entry count.
 */
package de.landelio.potillus.data.db.entity

data class DailySummaryRaw(val logicalDate: String, val totalGrams: Double, val entryCount: Int)
