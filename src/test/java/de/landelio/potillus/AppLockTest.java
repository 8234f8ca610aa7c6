package de.landelio.potillus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    @Test
    public void lockTimeoutNeedsThirtySecondsSinceARecordedStop() {
        MainActivity.stopTimestamp = 0L;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        assertFalse(MainActivity.isLockTimeoutExpired());
        MainActivity.stopTimestamp = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(29_999));
        assertFalse(MainActivity.isLockTimeoutExpired());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(MainActivity.isLockTimeoutExpired());
        MainActivity.stopTimestamp = 0L;
    }
}
