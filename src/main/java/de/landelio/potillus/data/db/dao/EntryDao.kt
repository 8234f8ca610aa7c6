/*
 * Declares the reads and writes for consumption entries. Flow-returning queries such as getByDate,
 * getDailySummaries, getAllDatesFlow and getMostRecent give streams to observe, while the
 * suspending methods load, count or change rows once. Dates and period bounds are passed as
 * strings, and both insert methods return a Long.
 */
package de.landelio.potillus.data.db.dao

import de.landelio.potillus.data.db.entity.DailySummaryRaw
import de.landelio.potillus.data.db.entity.EntryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Methods returning Flow do not suspend. The rest suspend.
 */
interface EntryDao {

    fun getByDate(date: String): Flow<List<EntryEntity>>

    fun getEntriesForPeriodFlow(from: String, to: String): Flow<List<EntryEntity>>

    suspend fun getInRange(from: String, to: String): List<EntryEntity>

    suspend fun getAll(): List<EntryEntity>

    suspend fun insert(entryEntity: EntryEntity): Long

    suspend fun insertOrReplace(entryEntity: EntryEntity): Long

    suspend fun update(entryEntity: EntryEntity)

    suspend fun delete(entryEntity: EntryEntity)

    suspend fun deleteAll()

    fun getDailySummaries(from: String, to: String): Flow<List<DailySummaryRaw>>

    fun getAllDatesFlow(): Flow<List<String>>

    fun getMostRecent(): Flow<EntryEntity?>

    suspend fun countByTimestampAndDrink(timestamp: Long, drinkId: Long): Int
}
