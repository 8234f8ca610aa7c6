// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import java.util.HashMap;

/** Stand-in for Jetpack Compose: the composition locals in scope. */
public class PersistentCompositionLocalMap implements Scope {
    final HashMap<CompositionLocal, Object> values = new HashMap<>();

    public Object get(CompositionLocal key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }
}
