/*
 * Holds a fixed, empty list of converter classes.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

public final class ConverterRegistry {
    public static final List<KClass<?>> CONVERTERS = Collections.emptyList();
}
