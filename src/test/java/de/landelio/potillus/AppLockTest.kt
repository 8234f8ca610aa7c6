/*
 * Robolectric tests of the app lock. They cover the lock state after a spell in the background,
 * FLAG_SECURE following the screenshot setting, and the thirty-second timeout check on the
 * recorded stop time.
 */
package de.landelio.potillus

import android.os.Looper
import android.os.SystemClock
import android.view.WindowManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import unnamed.LockState
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * Settings are written, blocking, before the activity is built so MainActivity reads them on
     * start; the helper then waits until the lock state leaves LOADING.
     */
    private fun start(lock: Boolean, screenshots: Boolean): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication() as PotillusApp
        runBlocking {
            (app.settingsLazy.value as SettingsRepository).edit {
                it[SettingsRepository.biometricLock] = lock
                it[SettingsRepository.allowScreenshots] = screenshots
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle { controller.get().state.value != LockState.LOADING }
        return controller
    }

    private fun settle(done: () -> Boolean) {
        // Up to 200 rounds of running the main looper with 25 ms sleeps, about 5 seconds, give
        // background work time. If done never holds it returns anyway and leaves the assertions to
        // fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun lockOnPromptsAfterThirtySecondsInTheBackground() {
        val controller = start(lock = true, screenshots = false)
        val activity = controller.get()
        controller.pause().stop()
        // 31 seconds pass on the looper's clock, one more than the lock timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        controller.restart().resume()
        settle { activity.state.value == LockState.BIOMETRIC }
        assertEquals(LockState.BIOMETRIC, activity.state.value)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        // With screenshots off, the window keeps FLAG_SECURE.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun screenshotsAllowedClearsFlagSecureAndLockOffNeverPrompts() {
        val controller = start(lock = false, screenshots = true)
        val activity = controller.get()
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LockState.UNLOCKED, activity.state.value)
    }

    @Test
    fun lockTimeoutNeedsThirtySecondsSinceARecordedStop() {
        // A stop time of zero counts as never stopped, so even 60 seconds later the timeout has
        // not expired.
        MainActivity.stopTimestamp = 0L
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        assertFalse(MainActivity.isLockTimeoutExpired())
        MainActivity.stopTimestamp = SystemClock.elapsedRealtime()
        // 29,999 ms after the stop is still inside the timeout; one more millisecond reaches
        // exactly 30 s and expires it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(29_999))
        assertFalse(MainActivity.isLockTimeoutExpired())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertTrue(MainActivity.isLockTimeoutExpired())
        // Reset so the static stop time does not carry over into other tests.
        MainActivity.stopTimestamp = 0L
    }
}
