/*
 * Map.Entry whose key and value are fixed at construction. Variant 0 gives value semantics: it
 * equals any Map.Entry with a matching key and value, hashes as key hash XOR value hash, and
 * prints as key=value. Any other variant keeps Object's identity equality, hash and toString.
 * setValue throws for every variant.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, KMappedMarker {
    /**
     * Selects behaviour in equals, hashCode and toString; only 0 has its own handling, while
     * getKey, getValue and setValue act the same for every value.
     */
    public final int variant;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(int variant, Object obj, Object obj2) {
        this.variant = variant;
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    Map.Entry entry;
                    if (obj instanceof Map.Entry) {
                        entry = (Map.Entry) obj;
                    } else {
                        entry = null;
                    }
                    // Null or non-entry arguments give false; keys and values are compared through
                    // Shared.areEqual, so entries of other Map.Entry classes can match.
                    return entry != null && Shared.areEqual(entry.getKey(), this.key) && Shared.areEqual(entry.getValue(), getValue());
                }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.variant) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public Object getValue() {
        switch (this.variant) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override
    public int hashCode() {
        switch (this.variant) {
            case 0:
                {
                    Object obj = this.key;
                    int hashCode = obj != null ? obj.hashCode() : 0;
                    Object value = getValue();
                    // A null key or value counts as hash 0; for example, key hash 6 and value hash
                    // 3 give 6 ^ 3 = 5.
                    return hashCode ^ (value != null ? value.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object obj) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                return this.key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
