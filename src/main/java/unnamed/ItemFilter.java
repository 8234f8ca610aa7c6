/*
 * Predicate interface that reports whether a given item passes the filter.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(FilterItem item);
}
