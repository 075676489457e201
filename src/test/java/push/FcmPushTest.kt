package push

import android.os.Bundle
import android.os.Looper
import androidx.work.WorkInfo
import app.push.CalteVelManager
import com.google.firebase.messaging.RemoteMessage
import com.ixvonex.module.push_impl.fcm.FcmService
import org.junit.After
import com.welsabex.ixvonex.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An FCM data message, as the manifest's FcmService gets it, starts the push pipelines, whose worker shows a push. */
@RunWith(RobolectricTestRunner::class)
class FcmPushTest {
    private val env = PushEnv()

    @After
    fun stop() = env.stop()

    @Test
    fun anFcmDataMessageStartsThePushPipelinesThatShowAPush() {
        val service = Robolectric.setupService(FcmService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m1")
            putString("body", "{\"id\":\"7\"}")
        }))
        // an FCM start waits 10 s, not the 30 s of an app launch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(CalteVelManager.isEnable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        env.waitFor("trending work") { env.trendingWork().any { it.state != WorkInfo.State.CANCELLED } }
        assertTrue(CalteVelManager.isEnable)
        // the worker's run ends as a shown push that opens the main screen
        env.waitFor("shown push") { env.notifications.isNotEmpty() }
        assertEquals(MainActivity::class.java.name, shadowOf(env.notifications.single().contentIntent).savedIntent.component!!.className)
    }

    /** A body without an id is reported with an empty id, not a crash. */
    @Test
    fun anFcmMessageWhoseBodyHasNoIdIsTakenWithoutACrash() {
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("body", "{}")
        }))
    }
}
