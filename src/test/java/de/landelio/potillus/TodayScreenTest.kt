package de.landelio.potillus

import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Repository
import unnamed.settle
import unnamed.ComposeView

@RunWith(RobolectricTestRunner::class)
class TodayScreenTest {
    @Test
    fun choosingADrinkAndSavingLogsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        settle(activity)
        assertTrue(view.dump(), "status \"🟡 Close to your limit\"" in view.dump())
        view.root.find("Lager (Small)", 0).onClick.invoke()
        settle(activity)
        view.root.dismissable().find("Volume", 1).onValueChange.invoke("500")
        settle(activity)
        view.root.dismissable().find("Save", 0).onClick.invoke()
        settle(activity)
        val tree = view.dump()
        assertTrue(tree, "text \"19.7\"" in tree && "Lager (Small) 500 ml, 19.7 g" in tree && "= \"99 %\"" in tree && "Lager (Small) added, 1 today" in tree)
        val entries = (activity.application as PotillusApp).entriesLazy.value as Repository
        assertEquals(19.7, runBlocking { entries.entryDao.getAll() }.single().gramsAlcohol, 0.0)
        view.root.find("Settings", 0).onClick.invoke()
        settle(activity)
        view.root.find("Alternative status symbols", 0).onCheckedChange.invoke(true)
        settle(activity)
        view.root.find("Today", 0).onClick.invoke()
        settle(activity)
        assertTrue(view.dump(), "status \"✗ Over your limit\"" in view.dump())
    }
}
