package unnamed

import android.content.Context
import de.landelio.potillus.R

private fun markdownScreen(context: Context, title: Int, text: Int, composer: Composer) {
    val markdown = composer.keep { context.resources.openRawResource(text).bufferedReader().use { it.readText() } }
    UiNode.emit(composer, "title", context.getString(title))
    MarkdownRenderer.RenderMarkdown(markdown, Modifier.INSTANCE, composer as Composer, 0)
}

/** The help route: the help text, and the way to the licence. */
fun HelpScreen(context: Context, navigate: (Any) -> Unit, composer: Composer) {
    markdownScreen(context, R.string.help, R.raw.help, composer)
    UiNode.emit(composer, "button", context.getString(R.string.drinks_license)).onClick = { navigate(LicenseApache2.INSTANCE) }
}

/** The LicenseApache2 route: the Apache License 2.0 text. */
fun LicenseScreen(context: Context, composer: Composer) = markdownScreen(context, R.string.drinks_license, R.raw.license_apache2, composer)
