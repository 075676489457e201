package push

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.subscription.SubscriptionRepository
import com.ixvonex.module.push_impl.data.db.PushMsgDatabase
import com.ixvonex.module.push_interface.NotificationMessage
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import library.Boot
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
 * Account messages from the program's start: a signed-in user's YouTube notifications (uploads of
 * a subscribed channel) go through YtbMessageWorker into PushMsg.db and out as shown notifications,
 * each marked shown; a tap brings the main screen the message, which opens the uploaded video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AccountMessagePushTest {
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
    fun aSubscribedChannelsUploadIsShownAsAnAccountMessageWhoseTapOpensTheVideo() {
        Boot.signIn()
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(env.app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        env.waitFor("shown message") { env.notifications.isNotEmpty() }
        // at most once_push_count (2) messages a run, each stored as shown (other notifications aside);
        // the run shows them one by one, so both counts are read again until they agree
        val messages = { env.notifications.map { shadowOf(it.contentIntent).savedIntent }.filter { it.getStringExtra("key_ytb_push_type") == "msg" } }
        env.waitFor("marked shown") {
            messages().size in 1..2 && runBlocking(Dispatchers.IO) { PushMsgDatabase.getInstance().pushMsgDao.queryAllIds().size == messages().size }
        }
        val content = { tap: android.content.Intent -> tap.getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)!!.content }
        // the upload's message (a reply to the user's comment may be shown beside it)
        val tap = messages().first { content(it).startsWith("Quick Kitchen uploaded: ") }
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val message = tap.getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)!!
        main.newIntent(tap)
        val detail = { main.get().supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        env.waitFor("detail page") { message.content.substringAfter("uploaded: ") in texts(detail()?.view) }
    }
}
