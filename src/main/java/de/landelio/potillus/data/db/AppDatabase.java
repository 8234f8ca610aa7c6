package de.landelio.potillus.data.db;

import de.landelio.potillus.data.db.dao.DrinkDao;
import de.landelio.potillus.data.db.dao.EntryDao;

import unnamed.b62;
import unnamed.mb2;

public abstract class AppDatabase extends b62 {

    public abstract DrinkDao getDrinkDao();

    public abstract EntryDao getEntryDao();

    public static final mb2 lock = new mb2(17);
    /**
     * Volatile so a newly assigned instance is seen by every thread at once.
     */
    public static volatile AppDatabase instance;
}
