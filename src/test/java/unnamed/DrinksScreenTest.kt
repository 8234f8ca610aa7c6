/*
 * Tests the drinks list and its add and edit dialog, delete rules, and the help and licence
 * screens, all through the running activity. Each test instance builds its own activity. `view`
 * re-reads the content view on every access, so it always reflects the current composition.
 * `settle` idles the main looper until a condition on the dump holds or time runs out, and returns
 * the final dump; `click` and `type` call it after every action, so later steps see the updated
 * tree.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import de.landelio.potillus.MainActivity
import de.landelio.potillus.PotillusApp
import de.landelio.potillus.data.db.entity.EntryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drives the app as the launcher does: the drinks screen and its dialog, the help and licence routes. */
@RunWith(RobolectricTestRunner::class)
class DrinksScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val view get() = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView

    private fun settle(until: (String) -> Boolean = { true }): String {
        // Gives up after 200 rounds of 20 ms, about 4 s, then idles once more, so a condition that
        // never holds still returns the latest dump for the assertion message.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(view.dump())) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return view.dump()
    }

    /**
     * The `!!` makes a missing or disabled node fail the test at once, not pass silently.
     */
    private fun click(text: String) = view.root.find(text, 0)!!.onClick!!.invoke().also { settle() }
    private fun type(label: String, text: String) = view.root.find(label, 1)!!.onValueChange!!.invoke(text).also { settle() }

    private fun openDrinks() {
        settle { it.contains("Drinks") }
        click("Drinks")
        // Waits for a preset name, since the tab label alone can appear before the list loads.
        settle { it.contains("Lager (Pint)") }
    }

    @Test
    fun createsAndEditsADrinkThroughTheDialog() {
        openDrinks()
        click("Add drink")
        type("Name", "Cider")
        type("Volume", "330")
        type("Alcohol", "4.5")
        click("Save")
        // 330 ml at 4.5 % is expected to show as 11.7 g.
        assertTrue(settle { it.contains("Cider, 330 ml, 4.5 %, 11.7 g") }.contains("Cider, 330 ml, 4.5 %, 11.7 g"))
        // Clicking the drink's row opens the same dialog in edit mode; changing the volume to 500
        // gives 17.8 g.
        click("Cider, 330")
        type("Volume", "500")
        click("Save")
        assertTrue(settle { it.contains("Cider, 500 ml, 4.5 %, 17.8 g") }.contains("Cider, 500 ml, 4.5 %, 17.8 g"))
    }

    @Test
    fun invalidInputShowsItsMessageAndCannotBeSaved() {
        openDrinks()
        click("Add drink")
        type("Volume", "330")
        // With no name and 150 %, both field errors must show at once.
        type("Alcohol", "150")
        val tree = settle()
        assertTrue(tree, tree.contains("error \"Enter a name\"") && tree.contains("error \"Enter 0 to 100 %\""))
        assertTrue(tree.contains("button \"Save\" [click] [disabled]"))
        // A disabled Save button still appears in the dump, but `find` returns null for it, so it
        // cannot be clicked.
        assertNull(view.root.find("Save", 0))
    }

    @Test
    fun aDrinkWithEntriesIsNotDeleted() {
        openDrinks()
        val app = activity.application as PotillusApp
        val pint = runBlocking { (app.drinksLazy.value as DrinkRepository).drinkDao.getAllOnce() }.first { it.name == "Lager (Pint)" }
        // Inserts an entry that refers to the pint preset, so deleting that drink must be refused.
        runBlocking { (app.entriesLazy.value as Repository).entryDao.insert(EntryEntity(0, pint.id, pint.name, 568, 4.5, 20.2, 0L, "2026-01-01", null)) }
        click("Delete Lager (Pint)")
        val tree = settle { it.contains("snackbar") }
        // The snackbar explains the refusal, and the item is still listed.
        assertTrue(tree, tree.contains("Lager (Pint) is used by 1 entry") && tree.contains("item \"Lager (Pint)"))
        click("Delete Lager (Small)")
        // The small preset has no entries, so its delete goes through and the name disappears.
        assertFalse(settle { !it.contains("Lager (Small)") }.contains("Lager (Small)"))
    }

    @Test
    fun helpAndLicenceOpenThroughTheRoutes() {
        settle { it.contains("Help") }
        click("Help")
        var tree = settle { it.contains("h1") }
        // Checks that the help markdown renders a heading, a subheading, an ordered list number
        // and a divider.
        assertTrue(tree, tree.contains("h1 \"Help\"") && tree.contains("h2 \"The screens\"") && tree.contains("text \"1.\"") && tree.contains("divider"))
        click("apache.org")
        val intent = shadowOf(activity).nextStartedActivity
        // The link opens outside the app as an ACTION_VIEW intent carrying the licence address.
        assertTrue("${intent.action} ${intent.data}", intent.action == Intent.ACTION_VIEW && intent.data.toString() == "https://www.apache.org/licenses/LICENSE-2.0")
        click("Apache License 2.0")
        tree = settle { it.contains("TERMS AND CONDITIONS") }
        assertTrue(tree, tree.contains("title \"Apache License 2.0\"") && tree.contains("Grant of Patent License."))
        // Back goes one route at a time: from the licence to Help, then to the Today tab.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle().contains("h1 \"Help\""))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle().contains("tab \"Today\" [click] [on]"))
    }
}
