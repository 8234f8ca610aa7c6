/*
 * Gives Java callers Kotlin's first, firstOrNull and last on a raw List; on an empty list first
 * and last throw NoSuchElementException, while firstOrNull returns null.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
