/*
 * Writes one EntryEntity into entries with INSERT OR REPLACE, so when the new row conflicts with
 * an existing one, SQLite deletes the old row and inserts this one. The column list and binding
 * are otherwise the same as the abort variant, and placeholder order follows the column list.
 */
package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.EntryEntity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class InsertOrReplaceEntryAdapter extends EntityInsertAdapter<EntryEntity> {
  public InsertOrReplaceEntryAdapter() {
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 never writes the
    // key 0.
    return "INSERT OR REPLACE INTO `entries` (`id`,`drinkId`,`drinkName`,`volumeMl`,`alcoholPercent`,`gramsAlcohol`,`timestampMillis`,`logicalDate`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final EntryEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getDrinkId());
    statement.bindText(3, entity.getDrinkName());
    statement.bindLong(4, entity.getVolumeMl());
    statement.bindDouble(5, entity.getAlcoholPercent());
    statement.bindDouble(6, entity.getGramsAlcohol());
    statement.bindLong(7, entity.getTimestampMillis());
    statement.bindText(8, entity.getLogicalDate());
    // A null note is bound as SQL NULL through bindNull.
    if (entity.getNote() == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.getNote());
    }
  }
}
