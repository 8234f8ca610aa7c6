/*
 * Overwrites every column of the entries row whose id equals the entity's id, using UPDATE OR
 * ABORT so a constraint conflict fails the statement. bind fills ten placeholders: the nine SET
 * values in column order, then the id again for the WHERE clause.
 */
package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.EntryEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UpdateEntryAdapter extends EntityDeleteOrUpdateAdapter<EntryEntity> {
  public UpdateEntryAdapter() {
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `entries` SET `id` = ?,`drinkId` = ?,`drinkName` = ?,`volumeMl` = ?,`alcoholPercent` = ?,`gramsAlcohol` = ?,`timestampMillis` = ?,`logicalDate` = ?,`note` = ? WHERE `id` = ?";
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
    // A null note becomes SQL NULL, clearing any note stored before.
    if (entity.getNote() == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.getNote());
    }
    // Same value as placeholder 1, so the row keeps its key; an id with no matching row changes
    // nothing.
    statement.bindLong(10, entity.getId());
  }
}
