/*
 * A set view over the entries of one of two map types, selected by kind. Kind 0 wraps an EntryMap
 * and overrides only iteration and size, so its other operations fall back to AbstractSet
 * behaviour. Kind 1 wraps a SortedArrayMap and forwards add, remove, contains and clear to that
 * map. Changes made through a kind 1 view therefore change the backing map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntryView extends AbstractSet {
    /**
     * 0 means an EntryMap. iterator and size treat every non-zero kind as a SortedArrayMap, while
     * add, remove, contains and clear specialise only kind 1.
     */
    public final int kind;
    public final Map backingMap;

    public MapEntryView(Map map, int i) {
        this.kind = i;
        this.backingMap = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        int z = this.kind;
        Map map = this.backingMap;
        switch (z) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An equal entry that is already present leaves the map untouched and returns
                // false. The same key with a different value is overwritten by put.
                if (contains(entry)) {
                    return false;
                }
                ((SortedArrayMap) map).put((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.kind) {
            case 1:
                ((SortedArrayMap) this.backingMap).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        int z = this.kind;
        Map map = this.backingMap;
        switch (z) {
            case 1:
                // Membership is decided by a key lookup and a value comparison, not by scanning
                // the entries.
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedArrayMap) map).get(entry.getKey());
                Object value = entry.getValue();
                // A missing key and a key mapped to null both read as null, so a null value
                // matches only when the key is present.
                return obj2 != null ? obj2.equals(value) : value == null && map.containsKey(entry.getKey());
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public Iterator iterator() {
        int z = this.kind;
        Map map = this.backingMap;
        switch (z) {
            case 0:
                return new EntryMapIterator((EntryMap) map);
            default:
                return new SortedMapIterator((SortedArrayMap) map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        int z = this.kind;
        Map map = this.backingMap;
        switch (z) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removes by key only after contains confirms that both key and value match. An
                // entry whose value differs is left in place and false is returned.
                if (!contains(entry)) {
                    return false;
                }
                ((SortedArrayMap) map).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the map's count field directly instead of calling a method.
                return ((EntryMap) this.backingMap).count;
            default:
                return ((SortedArrayMap) this.backingMap).size();
        }
    }
}
