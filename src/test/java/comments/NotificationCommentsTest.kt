package comments

import account.ScreenActivity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.module.app_notification_interface.INotificationNavHost
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A comment notification's page, made by the registered INotificationNavHost, on the host replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The video's comment page, opened as the notification opens it, once [text] shows. */
    private fun open(text: String): Fragment {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val page = INotificationNavHost.getHost().createNotificationCommentsFragment(
            INotificationNavHost.VideoParams("https://www.youtube.com/watch?v=v01", "v01", ""),
            ILanvoTixTransmitManager.createTransmit("notification")
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { text in texts(page.view) }
        return page
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun find(view: View?, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The page shows the video's title over its first comment, and the video's other comments below. */
    @Test fun notificationOpensTheVideosCommentThread() {
        val shown = texts(open("The jump at 0:42").view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cat meets cucumber", "My cat does the same!", "The jump at 0:42")))
    }

    /** A reply to the first comment shows as a row under it, with a Reply icon that opens the reply input. */
    @Test fun firstCommentsReplyShowsWithReply() {
        val url = "https://www.youtube.com/watch?v=v01"
        val first = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!.commentList.first()
        PluginBoot.run { CommentManager.postComment(url, first.id, first.replyParams, false, "Mine too", DefaultCommentService) }
        val page = open("Mine too")
        val root = page.requireView().rootView
        File("target/notification_comments.png").outputStream().use {
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply { root.draw(Canvas(this)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val row = generateSequence(find(page.view, "Mine too") as View?) { it.parent as? View }.first { it.findViewById<View>(R.id.iv_reply) != null }
        val reply = row.findViewById<ImageView>(R.id.iv_reply)!!
        assertTrue(reply.isShown && reply.width > 0 && reply.height > 0 && reply.drawable != null)
        reply.performClick()
        idleUntil { page.childFragmentManager.fragments.any { it is AddCommentDialog } }
        assertTrue(page.childFragmentManager.fragments.any { it is AddCommentDialog })
    }
}
