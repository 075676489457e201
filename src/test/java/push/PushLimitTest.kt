package push

import app.push2.PushPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import localbackend.LocalBackend
import pushlimit.GuestPushRule
import pushlimit.LoggedInPushRule
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PushLimitTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val minute = 60_000L

    @Test
    fun trendingPushesStopAtTheDailyCountAndRestartNextDay() {
        // a new day resets the count and lets pushes through
        PushPrefs.showDate = "another day"
        PushPrefs.showCount = 9
        assertFalse(GuestPushRule.isDailyLimitReached(4))
        assertEquals(0, PushPrefs.showCount)
        // the same day counts every push shown
        repeat(3) { PushPrefs.incrementShowCount() }
        assertFalse(GuestPushRule.isDailyLimitReached(4))
        PushPrefs.incrementShowCount()
        assertTrue(GuestPushRule.isDailyLimitReached(4))
    }

    @Test
    fun pushesWaitTheIntervalSinceTheLastOneShown() {
        PushPrefs.lastShowTime = System.currentTimeMillis() - 239 * minute
        assertTrue(GuestPushRule.isShownWithin(240))
        PushPrefs.lastShowTime = System.currentTimeMillis() - 241 * minute
        assertFalse(GuestPushRule.isShownWithin(240))
        // account messages keep their own clock and count
        PushPrefs.ytbMsgLastShowTime = System.currentTimeMillis() - 30 * minute
        assertTrue(LoggedInPushRule.isShownWithin(60))
        assertFalse(GuestPushRule.isShownWithin(240))
        PushPrefs.resetYtbMsgState()
        assertFalse(LoggedInPushRule.isShownWithin(60))
    }

    @Test
    fun accountMessagesAreCappedPerDayOnTheirOwnCount() {
        PushPrefs.ytbMsgShowDate = "another day"
        assertFalse(LoggedInPushRule.isDailyLimitReached(2))
        PushPrefs.incrementYtbMsgShowCount()
        PushPrefs.incrementYtbMsgShowCount()
        assertTrue(LoggedInPushRule.isDailyLimitReached(2))
    }
}
