/*
 * Drives the Today screen through the real activity: pick a preset drink, fill in the add dialog,
 * save, and check both the dump and the stored row. After each click or value change,
 * `settle(activity)` runs before the next step, so each step sees the recomposed tree. The entry
 * repository is shared through the application, so `clear` empties its entry table after every
 * test to keep later tests independent.
 */
package de.landelio.potillus

import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalTime
import unnamed.Repository
import unnamed.settle
import unnamed.ComposeView

@RunWith(RobolectricTestRunner::class)
class TodayScreenTest {
    @After
    fun clear() = runBlocking { ((RuntimeEnvironment.getApplication() as PotillusApp).entriesLazy.value as Repository).entryDao.deleteAll() }

    @Test
    fun choosingADrinkAndSavingLogsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        settle(activity)
        assertTrue(view.dump(), "status \"🟡 Close to your limit\"" in view.dump())
        view.root.find("Lager (Small)", 0).onClick.invoke()
        settle(activity)
        // Overrides the drink's preset volume with 500 ml; the test then expects 19.7 g on the
        // card, in the stored row and in the confirmation text.
        view.root.dismissable().find("Volume", 1).onValueChange.invoke("500")
        settle(activity)
        view.root.dismissable().find("Save", 0).onClick.invoke()
        settle(activity)
        val tree = view.dump()
        // The percentage of the daily limit and the running count "1 today" both come from this
        // single saved entry.
        assertTrue(tree, "text \"19.7\"" in tree && "Lager (Small) 500 ml, 19.7 g" in tree && "= \"99 %\"" in tree && "Lager (Small) added, 1 today" in tree)
        val entries = (activity.application as PotillusApp).entriesLazy.value as Repository
        assertEquals(19.7, runBlocking { entries.entryDao.getAll() }.single().gramsAlcohol, 0.0)
        view.root.find("Settings", 0).onClick.invoke()
        settle(activity)
        // Turns on the alternative status symbols in Settings; going back to Today must show the
        // status in the other symbol set.
        view.root.find("Alternative status symbols", 0).onCheckedChange.invoke(true)
        settle(activity)
        view.root.find("Today", 0).onClick.invoke()
        settle(activity)
        assertTrue(view.dump(), "status \"✗ Over your limit\"" in view.dump())
    }

    @Test
    fun aTimeAheadOfTheClockIsSavedOnTheDayBefore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        settle(activity)
        view.root.find("Lager (Pint)", 0).onClick.invoke()
        settle(activity)
        view.root.dismissable().find("Time", 0).onClick.invoke()
        settle(activity)
        // A time one hour ahead of the clock cannot have happened today, so the entry must be
        // stored on the day before.
        view.root.dismissable().find("Hour", 1).onValueChange.invoke(LocalTime.now().plusHours(1).hour.toString())
        settle(activity)
        view.root.dismissable().find("OK", 0).onClick.invoke()
        settle(activity)
        view.root.dismissable().find("Save", 0).onClick.invoke()
        settle(activity)
        val entries = (activity.application as PotillusApp).entriesLazy.value as Repository
        val now = System.currentTimeMillis()
        // 86_400_000 ms is 24 hours. The check also holds just before midnight, when now + 1 wraps
        // to hour 0: that earlier time today also lies inside the window.
        assertTrue(runBlocking { entries.entryDao.getAll() }.single().timestampMillis in now - 86_400_000..now)
    }
}
