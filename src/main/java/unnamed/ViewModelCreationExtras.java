/*
 * Base for a map of creation extras whose equality, hash and text depend only on the map's
 * entries; subclasses decide how get finds a value.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ViewModelCreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object o) {
        // Any two instances with equal maps compare equal, even when they are of different
        // subclasses.
        if (o instanceof ViewModelCreationExtras) {
            LinkedHashMap otherExtras = ((ViewModelCreationExtras) o).extras;
            if (EqualityHelpers.areEqual(this.extras, otherExtras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ")";
    }

    public abstract Object get(ExtrasKey key);
}
