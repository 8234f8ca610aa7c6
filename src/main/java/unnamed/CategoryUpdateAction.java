/*
 * Replays a CategoryUpdates.update call as a two-argument function taking a composer and an
 * Integer. It passes along the category, mode, start time and flags captured at construction.
 */
package unnamed;

import de.landelio.potillus.domain.model.DrinkCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryUpdateAction implements Function2 {
    public final DrinkCategory category;
    public final long startTime;
    public final Modifier mode;
    public final int flags;
    public final int defaultFlags;


    public CategoryUpdateAction(DrinkCategory drinkCategory, Modifier updateMode, long j, int i, int i2) {
        this.category = drinkCategory;
        this.mode = updateMode;
        this.startTime = j;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null. The lowest bit of flags is set first, so
        // stored flags of 6 reach updateChangedFlags as 7.
        int i = ComposeUtils.updateChangedFlags(flags | 1);
        CategoryUpdates.update(category, mode, startTime, composer, i, defaultFlags);
        return Unit.INSTANCE;
    }
}
