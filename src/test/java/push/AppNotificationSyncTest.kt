package push

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import app.notification.NotificationCounter
import app.subscription.SubscriptionRepository
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * AppNotificationApp's sync job: once the app is in front it counts the signed-in user's unread
 * YouTube notifications, and starts again (counting nothing) when the user signs out.
 */
@RunWith(RobolectricTestRunner::class)
class AppNotificationSyncTest {
    private fun turn(seconds: Long = 1, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            Thread.sleep(20)
        }
    }

    @Test
    fun theUnreadCountFollowsTheSignedInUser() {
        Boot.start()
        // the manifest's startup provider, as the system starts it: the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Boot.signIn()
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        Robolectric.buildActivity(Activity::class.java).setup()
        turn { NotificationCounter.countStateFlow.value > 0 }
        assertTrue(NotificationCounter.countStateFlow.value > 0)
        Boot.signOut()
        turn { NotificationCounter.countStateFlow.value == 0 }
        assertEquals(0, NotificationCounter.countStateFlow.value)
    }
}
