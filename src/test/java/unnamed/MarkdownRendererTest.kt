/*
 * Checks the markdown renderer in two ways: the composables it emits for block syntax, and the
 * annotated string it builds for inline syntax. `render` composes the given markdown and returns
 * the dump. The same composition also stores the annotated string for a fixed inline sample in
 * `spans`, which `boldSpansAndLinks` inspects after rendering.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkdownRendererTest {
    private var spans: AnnotatedText? = null

    private fun render(markdown: String) = ComposeView(RuntimeEnvironment.getApplication()).apply {
        setContent { composer: Composer, _: Int ->
            spans = MarkdownRenderer.toAnnotatedString("a **b** &amp; [c](https://c.org) **d**", composer as Composer)
            MarkdownRenderer.RenderMarkdown(markdown, Modifier.INSTANCE, composer, 0)
        }
    }.dump()

    @Test
    fun blocks() {
        // Covers headings up to level 3, a heading marker with no space, ordered items that keep
        // their own numbers, a line continuing an item, a spaced rule, and two joined paragraph
        // lines with bold.
        val tree = render("# One\n\n## Two\n\n### Three\n\n#Four\n\n3. a\n7. b\nmore\n\n- - -\n\nx\ny **z**")
        assertEquals(
            listOf("h1 \"One\"", "h2 \"Two\"", "h3 \"Three\"", "text \"#Four\"", "text \"3.\"", "text \"a\"", "text \"7.\"",
                "text \"b more\"", "divider", "text \"x y z\""),
            tree.trim().lines(),
        )
    }

    @Test
    fun boldSpansAndLinks() {
        assertTrue(render("[c](https://c.org)").contains("link \"c\" [click]"))
        val text = spans!!
        // Markers are dropped and "&amp;" is decoded, leaving "a b & c d", where b sits at 2, c at
        // 6 and d at 8.
        assertEquals("a b & c d", text.text)
        val bold = text.ranges.filter { (it.item as? SpanStyleSpec)?.weight == TextWeight.bold }.map { it.start to it.end }
        // The two bold runs cover b at [2, 3) and d at [8, 9).
        assertEquals(listOf(2 to 3, 8 to 9), bold)
        val link = text.ranges.single { it.item is UrlLink }
        // The link is a single range over c at [6, 7) carrying its URL.
        assertEquals(listOf("https://c.org", 6, 7), listOf((link.item as UrlLink).url, link.start, link.end))
    }
}
