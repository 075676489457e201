package push

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import app.push.CalteVelManager
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import com.ixvonex.module.push_interface.NotificationMessage
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The trending push from the program's start (SplashActivity, MainActivity): the push manager
 * schedules the trending worker, which pulls from the push backend (the local backend), stores in
 * PushMsg.db, shows the notification and reports the show; a tap brings the main screen the
 * message, which opens the video's detail page and reports the click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TrendingPushTest {
    private val env = PushEnv()

    @After
    fun stop() = env.stop()

    private fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun appLaunchShowsATrendingPushWhoseTapOpensTheVideoAndIsReported() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(env.app).nextStartedActivity).setup()
        // the first screen starts the push manager, which waits 30 s before scheduling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        env.waitFor("trending work") { env.trendingWork().any { it.state != WorkInfo.State.CANCELLED } }
        env.waitFor("shown push") { env.notifications.isNotEmpty() }
        env.waitFor("show report") { env.backend.received["api/vpush/com/show"] != null }
        assertTrue(CalteVelManager.isEnable)
        // the pull asked with the device's country; the show names the message and its video (beside the common params)
        assertEquals(1, env.backend.received.getValue("api/vpush/com/pull").size)
        val show = env.backend.received.getValue("api/vpush/com/show").single().form
        assertEquals(mapOf("id" to "1", "item_id" to "v01", "type" to "push"), show.filterKeys { it in setOf("id", "item_id", "type") })
        // the tap: the system hands the notification's intent to the running main screen (singleTask)
        val tap = shadowOf(env.notifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("https://www.youtube.com/watch?v=v01", tap.getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)!!.title)
        main.newIntent(tap)
        val detail = { main.get().supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        env.waitFor("detail page") { "Cat meets cucumber" in texts(detail()?.view) }
        env.waitFor("click report") { env.backend.received["api/vpush/com/click"] != null }
        assertEquals("1", env.backend.received.getValue("api/vpush/com/click").single().form["id"])
    }
}
