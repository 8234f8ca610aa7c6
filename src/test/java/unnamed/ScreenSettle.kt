package unnamed

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the activity's screen has not changed for half a second (at most ten seconds). */
fun settle(activity: Activity): UiNode {
    val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
    var last = ""
    var quiet = 0
    for (i in 0 until 400) {
        if (quiet >= 20) break
        shadowOf(Looper.getMainLooper()).idle()
        val now = view.dump()
        quiet = if (now == last) quiet + 1 else 0
        last = now
        Thread.sleep(25)
    }
    return view.root
}
