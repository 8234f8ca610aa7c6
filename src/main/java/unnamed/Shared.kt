/*
 * Holds the icon button wrapper that the settings rows use, plus three prebuilt icon contents,
 * each an icon whose content description comes from a string resource.
 */
package unnamed

import de.landelio.potillus.R

/** The settings rows' icon button and its three icons. */
object Shared {
    /**
     * Passes every argument through unchanged to IconButton.
     */
    @JvmStatic
    fun button(onClick: () -> Unit, m: Any?, enabled: Boolean, colors: Any?, source: Any?, content: Any?, c: Composer, changed: Int, defaults: Int) =
        IconButtonKt.IconButton(onClick, m, enabled, colors, source, content, c, changed, defaults)

    private fun icon(description: Int) = ComposableLambdaImpl({ c: Composer, _: Int -> IconKt.Icon(null, StringResources.stringResource(description, c), c) }, true, description)

    /**
     * Built once when Shared is initialised and then reused on every composition.
     */
    @JvmField val statsDateButtonContent = icon(R.string.settings_change_date)
    @JvmField val dayChangeButtonContent = icon(R.string.settings_change_time)
    @JvmField val weightButtonContent = icon(R.string.settings_edit_weight)
}
