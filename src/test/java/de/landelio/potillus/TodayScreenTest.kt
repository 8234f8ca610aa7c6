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
        settle()
        view.root.find("Lager (Small)", 0).onClick.invoke()
        settle()
        view.root.dismissable().find("Volume", 1).onValueChange.invoke("500")
        settle()
        view.root.dismissable().find("Save", 0).onClick.invoke()
        settle()
        val tree = view.dump()
        assertTrue(tree, "text \"19.7\"" in tree && "Lager (Small) 500 ml, 19.7 g" in tree && "= \"99 %\"" in tree && "Lager (Small) added, 1 today" in tree)
        val entries = (activity.application as PotillusApp).entriesLazy.value as Repository
        assertEquals(19.7, runBlocking { entries.entryDao.getAll() }.single().gramsAlcohol, 0.0)
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}
