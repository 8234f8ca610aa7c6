/*
 * Supplies Kotlin collection, string and regex helpers to Java callers as static functions and
 * small classes, with regex matching built on java.util.regex. RegexPattern finds a match, and
 * RegexMatch gives its range and groups and steps to the next match. GeneratedSequence, seeded by
 * CapturingLambda and advanced by SequenceFunctions.nextMatch, chains those steps into a sequence
 * of matches.
 */
package unnamed

import java.util.regex.Matcher
import java.util.regex.Pattern

/** kotlin.Pair, with the fields the callers read. */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

object MapBuilders {
    /**
     * For a duplicate key, associate keeps the last pair's value.
     */
    @JvmStatic fun mapOf(vararg pairs: ValuePair): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}

object StringMatching {
    @JvmStatic fun replace(s: String, old: String, new: String) = s.replace(old, new)
    @JvmStatic fun startsWith(s: String, prefix: String) = s.startsWith(prefix)
}

object StringExtensions {
    @JvmStatic fun trim(s: CharSequence): CharSequence = s.trim()
    @JvmStatic fun removePrefix(s: String, prefix: String) = s.removePrefix(prefix)
    /**
     * The mask argument is ignored; the search simply starts at from.
     */
    @JvmStatic fun indexOf(s: CharSequence, c: Char, from: Int, mask: Int) = s.indexOf(c, from)
    @JvmStatic fun lines(s: CharSequence) = s.lines()
}

object ListFactory {
    @JvmStatic fun listOf(item: Any?) = kotlin.collections.listOf(item)
}

object ListAccess {
    /**
     * An empty list makes last throw NoSuchElementException.
     */
    @JvmStatic fun last(list: List<Any?>) = list.last()
}

object CharClassifier {
    @JvmStatic fun isWhitespace(c: Char) = c.isWhitespace()
}

/** kotlin.text.Regex over java.util.regex. */
class RegexPattern(regex: String) {
    @JvmField val pattern: Pattern = Pattern.compile(regex)

    fun find(input: CharSequence, from: Int): RegexMatch? = pattern.matcher(input).let { if (it.find(from)) RegexMatch(it, input) else null }

    fun matchEntire(input: CharSequence): RegexMatch? = pattern.matcher(input).let { if (it.matches()) RegexMatch(it, input) else null }
}

/** kotlin.text.MatchResult of one match. */
class RegexMatch(private val matcher: Matcher, private val input: CharSequence) {
    /**
     * The range is inclusive, hence end minus one: a match from 3 up to 7 gives 3..6, and an empty
     * match at 5 gives 5..4.
     */
    fun range() = IntegerRange(matcher.start(), matcher.end() - 1)

    /**
     * Group 0 is the whole match; a group that took part in no match becomes an empty string
     * rather than null.
     */
    fun groupValues(): GroupValueList = GroupValueList((0..matcher.groupCount()).map { matcher.group(it) ?: "" })

    fun next(): RegexMatch? {
        // After an empty match the search moves one place on, so the same empty match is not found
        // again: an empty match at 4 continues from 5.
        val from = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        val next = matcher.pattern().matcher(input)
        // A fresh matcher searches from that point; past the end of the input there is no next
        // match.
        return if (from <= input.length && next.find(from)) RegexMatch(next, input) else null
    }
}

class GroupValueList(values: List<String>) : List<String> by values

/** kotlin.sequences.generateSequence(seed, next) and its iterator. */
class GeneratedSequence(seed: () -> Any?, next: (Any) -> Any?, kind: Int) : Sequence<Any> by generateSequence(seed, next)

class GeneratedSequenceIterator(sequence: GeneratedSequence) : Iterator<Any> by sequence.iterator()

/** 24: the first match of a regex in a text. */
class CapturingLambda(val kind: Int, val regex: Any?, val input: Any?) : () -> Any? {
    override fun invoke() = (regex as RegexPattern).find(input as CharSequence, 0)
}

object SequenceFunctions {
    @JvmField val nextMatch: (Any) -> Any? = { (it as RegexMatch).next() }
}

object NumberFormatCheck {
    @JvmStatic fun isValidDouble(s: String) = s.toDoubleOrNull() != null
}
