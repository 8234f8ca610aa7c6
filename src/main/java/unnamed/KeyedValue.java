/*
 * Pairs a key function with a Value and exposes the function through Keyed's getKey.
 */
package unnamed;

public final class KeyedValue implements Keyed {
    public final Function1 key;
    public final Value value;

    public KeyedValue(Function1 key, Value value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }
}
