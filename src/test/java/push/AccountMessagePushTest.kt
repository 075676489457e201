package push

import android.app.Activity
import android.os.Looper
import app.subscription.SubscriptionRepository
import com.ixvonex.module.push_impl.data.db.PushMsgDatabase
import com.ixvonex.module.push_interface.NotificationMessage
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
import java.time.Duration

/**
 * Account messages: a signed-in user's YouTube notifications (uploads of a subscribed channel)
 * go through YtbMessageWorker into PushMsg.db and out as shown notifications, each marked shown.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMessagePushTest {
    private val env = PushEnv()

    @After
    fun stop() = env.stop()

    @Test
    fun aSubscribedChannelsUploadIsShownAsAnAccountMessage() {
        Boot.signIn()
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        env.waitFor("shown message") { env.notifications.isNotEmpty() }
        // at most once_push_count (2) messages a run, each stored as shown
        val shown = env.notifications
        assertTrue(shown.size in 1..2)
        env.waitFor("marked shown") {
            runBlocking(Dispatchers.IO) { PushMsgDatabase.getInstance().pushMsgDao.queryAllIds().size == shown.size }
        }
        val tap = shadowOf(shown.first().contentIntent).savedIntent
        assertEquals("msg", tap.getStringExtra("key_ytb_push_type"))
        val message = tap.getParcelableExtra<NotificationMessage>(NotificationMessage::class.java.name)!!
        assertTrue(message.content, message.content.startsWith("Quick Kitchen uploaded: "))
    }
}
