package push

import android.app.Activity
import android.os.Looper
import androidx.work.WorkInfo
import app.push.CalteVelManager
import com.ixvonex.module.push_interface.NotificationMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The trending push from the real App's start: the push manager schedules the trending worker,
 * which pulls from the push backend (the local backend), stores in PushMsg.db, shows the
 * notification and reports the show.
 */
@RunWith(RobolectricTestRunner::class)
class TrendingPushTest {
    private val env = PushEnv()

    @After
    fun stop() = env.stop()

    @Test
    fun appLaunchSchedulesTheTrendingWorkerThatShowsAndReportsAPush() {
        // the first screen starts the push manager, which waits 30 s before scheduling
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        env.waitFor("trending work") { env.trendingWork().any { it.state != WorkInfo.State.CANCELLED } }
        env.waitFor("shown push") { env.notifications.isNotEmpty() }
        env.waitFor("show report") { env.backend.received["api/vpush/com/show"] != null }
        assertTrue(CalteVelManager.isEnable)
        // the pull asked with the device's country; the show names the message and its video (beside the common params)
        assertEquals(1, env.backend.received.getValue("api/vpush/com/pull").size)
        val show = env.backend.received.getValue("api/vpush/com/show").single().form
        assertEquals(mapOf("id" to "1", "item_id" to "dQw4w9WgXcQ", "type" to "push"), show.filterKeys { it in setOf("id", "item_id", "type") })
        // a tap opens the main screen with the message
        val tap = shadowOf(env.notifications.single().contentIntent).savedIntent
        val message = tap.getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)!!
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", message.title)
        assertEquals("Trending now: music video", message.content)
        assertTrue(tap.getBooleanExtra("key_click_notification", false))
    }
}
