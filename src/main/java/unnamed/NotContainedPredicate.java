/*
 * Predicate that is true when the string argument is absent from the catalog's entries. Both
 * variant values run the same check, and a non-String argument throws ClassCastException.
 */
package unnamed;

public final class NotContainedPredicate implements Function1 {
    public final int variant;
    public final StringCatalog $other;

    public NotContainedPredicate(StringCatalog catalog, int i) {
        this.variant = i;
        this.$other = catalog;
    }

    @Override
    public final Object invoke(Object obj) {
       return this.variant != 0 ? Boolean.valueOf(!this.$other.entries().contains((String) obj)) : Boolean.valueOf(!this.$other.entries().contains((String) obj));
    }
}
