package push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
import app.push2.PushPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushlimit.GuestPushRule
import pushlimit.LoggedInPushRule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushLimitTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val minute = 60_000L

    @Before
    fun start() {
        AppInfoHolder.init(app, 30600102, "3.6.0.102")
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        AppInitializerDispatcher.dispatchCreate(app)
    }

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
