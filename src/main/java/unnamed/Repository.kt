/*
 * Wraps an EntryDao, exposing it unchanged as the public entryDao property.
 */
package unnamed

import de.landelio.potillus.data.db.dao.EntryDao

class Repository(val entryDao: EntryDao)
