package free.tube.premium.start

import app.info.VideoSource
import com.ixvonex.module.app_interface.IPlayingEventManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a video is broadcast to the registered playing-event manager's subscribers. */
@RunWith(RobolectricTestRunner::class)
class PlayingEventsTest {
    /** An empty id is dropped; the next video id reaches the subscriber. */
    @Test fun openedVideoReachesSubscribers() = runBlocking {
        val first = async(start = CoroutineStart.UNDISPATCHED) { IPlayingEventManager.flow.first() }
        IPlayingEventManager.onUserOpenMedia("")
        IPlayingEventManager.onUserOpenMedia("dQw4w9WgXcQ")
        val source = withTimeout(5000) { first.await() }
        assertEquals(VideoSource.VideoIdSource::class.java, source.javaClass)
        assertEquals("dQw4w9WgXcQ", source.videoId)
    }
}
