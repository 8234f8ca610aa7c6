package unnamed;

/** Stand-in for Jetpack Compose: LazyListScope: collects the items of a lazy list. */
public final class LazyListScope {
    final java.util.ArrayList<Object[]> items = new java.util.ArrayList<>();

    public void item(Object key, Object content) {
        items.add(new Object[] {key, content});
    }
}
