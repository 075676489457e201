package free.tube.premium.player

import ad.AdAnalytics
import app.evlatix.SpeedPressTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IPlayingEventManager
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector.PlaybackTracker
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Playback reporting: opening a video starts a play session and tells the playing-event subscribers. */
@RunWith(RobolectricTestRunner::class)
class PlayAnalyticsTest {
    private val first = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"
    private val second = "https://www.youtube.com/watch?v=9bZkp7q5VTY"

    @Test fun openingAVideoStartsASessionAndReachesSubscribers() = runBlocking {
        val opened = async(start = CoroutineStart.UNDISPATCHED) { IPlayingEventManager.flow.first() }
        PlaybackTracker.openMedia("detail", first, ILanvoTixTransmitManager.createTransmit("home", ""))
        assertEquals("dQw4w9WgXcQ", withTimeout(5000) { opened.await() }.videoId)
        val session = PlaybackTracker.currentSession!!
        assertEquals("detail", session.openScene)
        // an empty transmit value is reported as "?"
        assertEquals("home", session.openReferer)
        assertEquals("?", session.openFrom)
    }

    /** Reopening the open url keeps its session; another url closes it and starts a new one. */
    @Test fun reopeningKeepsTheSessionAndAnotherVideoReplacesIt() {
        PlaybackTracker.openMedia("detail", first, null)
        val session = PlaybackTracker.currentSession!!
        PlaybackTracker.openMedia("related", first, null)
        assertSame(session, PlaybackTracker.currentSession)
        PlaybackTracker.openMedia("related", second, null)
        assertNotEquals(session.playId, PlaybackTracker.currentSession!!.playId)
        assertSame(session, PlaybackTracker.sessionByUrl(first))
        // a null url only ends the running session
        PlaybackTracker.openMedia("close", null, null)
        assertNull(PlaybackTracker.currentSession)
    }

    /** The end of a long press at a faster speed reports how long the press lasted. */
    @Test fun longPressSpeedEndReportsItsTime() {
        AdAnalytics.watch()
        SpeedPressTracker(1f).reportEnd()
        val until = System.currentTimeMillis() + 5000
        while (AdAnalytics.events("long_press_speed").none { it["type"] == "end" } && System.currentTimeMillis() < until) Thread.sleep(20)
        assertNotNull(AdAnalytics.events("long_press_speed").single { it["type"] == "end" }["time"])
    }
}
