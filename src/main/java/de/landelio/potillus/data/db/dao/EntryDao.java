package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.EntryEntity;

import unnamed.cp0;
import unnamed.p30;

/**
 * Methods returning cp0 take no continuation. The rest take p30 and return Object.
 */
public interface EntryDao {

    cp0 getByDate(String date);

    cp0 getEntriesForPeriodFlow(String from, String to);

    Object getInRange(String from, String to, p30 continuation);

    Object getAll(p30 continuation);

    Object insert(EntryEntity entryEntity, p30 continuation);

    Object insertOrReplace(EntryEntity entryEntity, p30 continuation);

    Object update(EntryEntity entryEntity, p30 continuation);

    Object delete(EntryEntity entryEntity, p30 continuation);

    Object deleteAll(p30 continuation);

    cp0 getDailySummaries(String from, String to);

    cp0 getAllDatesFlow();

    cp0 getMostRecent();

    /**
     * Takes a timestamp as a long, while the other queries take dates as strings.
     */
    Object countByTimestampAndDrink(long timestamp, long drinkId, p30 continuation);
}
