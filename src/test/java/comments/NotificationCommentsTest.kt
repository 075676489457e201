package comments

import account.ScreenActivity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_notification_interface.INotificationNavHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A comment notification's page, made by the registered INotificationNavHost, on the host replacement. */
@RunWith(RobolectricTestRunner::class)
class NotificationCommentsTest {

    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page shows the video's title over its first comment, and the video's other comments below. */
    @Test fun notificationOpensTheVideosCommentThread() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val page = INotificationNavHost.getHost().createNotificationCommentsFragment(
            INotificationNavHost.VideoParams("https://www.youtube.com/watch?v=v01", "v01", ""),
            ILanvoTixTransmitManager.createTransmit("notification")
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val until = System.currentTimeMillis() + 20_000
        while ("The jump at 0:42" !in texts(page.view) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        val shown = texts(page.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cat meets cucumber", "My cat does the same!", "The jump at 0:42")))
    }
}
