package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.EntryEntity;

import unnamed.EntityDeleteOrUpdateAdapter;
import unnamed.SQLiteStatement;

/**
 * Overwrites every column of the row whose id equals the entity's id. No matching row means
 * nothing is changed.
 */
public final class UpdateEntryAdapter extends EntityDeleteOrUpdateAdapter<EntryEntity> {
  public UpdateEntryAdapter() {
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation fail the whole statement.
    return "UPDATE OR ABORT `entries` SET `id` = ?,`drinkId` = ?,`drinkName` = ?,`volumeMl` = ?,`alcoholPercent` = ?,`gramsAlcohol` = ?,`timestampMillis` = ?,`logicalDate` = ?,`note` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SQLiteStatement statement, final EntryEntity entity) {
    // Parameters 1 to 9 fill the SET list in column order.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getDrinkId());
    statement.f(entity.getDrinkName(), 3);
    statement.bindLong(4, entity.getVolumeMl());
    statement.a(entity.getAlcoholPercent(), 5);
    statement.a(entity.getGramsAlcohol(), 6);
    statement.bindLong(7, entity.getTimestampMillis());
    statement.f(entity.getLogicalDate(), 8);
    statement.f(entity.getNote(), 9);
    // Parameter 10 is the WHERE key. It comes from the same id as parameter 1, so an update never
    // changes a row's id.
    statement.bindLong(10, entity.getId());
  }
}
