/*
 * Integer progressions iterated from first toward last by step, plus sizing and list helpers built
 * on the Kotlin standard library. Each progression subclass only fixes constructor arguments, and
 * iteration always runs through IntProgressionIterator.
 */
package unnamed

// Kotlin's IntProgression family in the shape the decompiled Java reads (a public hasNext field).
open class IntProgression(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = IntSpanIterator(first, last, step)
}

open class IntRange(first: Int, last: Int) : IntProgression(first, last, 1)

class IntSpan(first: Int, last: Int) : IntRange(first, last)

class ClosedIntSpan(first: Int, last: Int, step: Int) : IntProgression(first, last, step)

abstract class IntCursor : Iterator<Int> {
    abstract fun nextInt(): Int
    override fun next(): Int = nextInt()
}

abstract class IntIterator : IntCursor()

open class IntProgressionIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * An empty progression starts exhausted: first 5 and last 1 yield nothing with step 1, but 5
     * down to 1 with step -1.
     */
    @JvmField var hasNext = if (step > 0) first <= last else first >= last
    private var next = first
    override fun hasNext() = hasNext
    override fun nextInt(): Int {
        val value = next
        if (value == last) hasNext = false else next += step
        return value
    }
}

class IntSpanIterator(first: Int, last: Int, step: Int) : IntProgressionIterator(first, last, step)

object MapSizing {
    /**
     * Below 3 the capacity is size + 1, otherwise size / 0.75 + 1 truncated, so 12 gives 17.
     */
    @JvmStatic fun mapCapacity(size: Int): Int = if (size < 3) size + 1 else (size / 0.75f + 1f).toInt()
}

object CollectionSizing {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object CollectionsKt {
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun sortedWith(items: Iterable<*>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)
    /**
     * Takes the size first, and the final chunk may be shorter, so 5 items in chunks of 2 give 2,
     * 2 and 1.
     */
    @JvmStatic fun chunked(size: Int, items: List<*>): ArrayList<List<Any?>> = ArrayList(items.chunked(size))
    @JvmStatic fun maxOrNull(items: List<*>): Double? = items.maxOfOrNull { (it as Number).toDouble() }
}
