/*
 * Deletes one row from entries by key: createQuery supplies the DELETE statement, and bind fills
 * its single placeholder from the entity's id, ignoring every other field.
 */
package de.landelio.potillus.data.db.dao;

import de.landelio.potillus.data.db.entity.EntryEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DeleteEntryAdapter extends EntityDeleteOrUpdateAdapter<EntryEntity> {
  public DeleteEntryAdapter() {
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `entries` WHERE `id` = ?";
  }

  @Override
  public void bind(final SQLiteStatement statement, final EntryEntity entity) {
    statement.bindLong(1, entity.getId());
  }
}
