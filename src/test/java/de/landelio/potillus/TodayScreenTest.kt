package de.landelio.potillus

import android.os.Looper
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Repository
import unnamed.u00

@RunWith(RobolectricTestRunner::class)
class TodayScreenTest {
    @Test
    fun choosingADrinkAndSavingLogsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as u00
        settle(view)
        assertTrue(view.dump(), "status \"🟡 Close to your limit\"" in view.dump())
        view.root.find("Lager (Small)", 0).onClick.invoke()
        settle(view)
        view.root.dismissable().find("Volume", 1).onValueChange.invoke("500")
        settle(view)
        view.root.dismissable().find("Save", 0).onClick.invoke()
        settle(view)
        val tree = view.dump()
        assertTrue(tree, "text \"19.7\"" in tree && "Lager (Small) 500 ml, 19.7 g" in tree && "= \"99 %\"" in tree && "Lager (Small) added, 1 today" in tree)
        val entries = (activity.application as PotillusApp).entriesLazy.value as Repository
        assertEquals(19.7, runBlocking { entries.entryDao.getAll() }.single().gramsAlcohol, 0.0)
        view.root.find("Settings", 0).onClick.invoke()
        settle(view)
        view.root.find("Alternative status symbols", 0).onCheckedChange.invoke(true)
        settle(view)
        view.root.find("Today", 0).onClick.invoke()
        settle(view)
        assertTrue(view.dump(), "status \"✗ Over your limit\"" in view.dump())
    }

    /** Runs the main looper until the screen has not changed for half a second (at most ten seconds). */
    private fun settle(view: u00) {
        var last = ""
        var quiet = 0
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = view.dump()
            quiet = if (now == last) quiet + 1 else 0
            if (quiet >= 20) return
            last = now
            Thread.sleep(25)
        }
    }
}
