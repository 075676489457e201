package comments

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.comment2.CommentEvent
import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Like and reply on a video's comments, signed in, on the host replacement. */
@RunWith(RobolectricTestRunner::class)
class CommentActionsTest {
    private val url = "https://www.youtube.com/watch?v=v01"

    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
    }

    private fun firstComment() = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!.commentList.first()

    /** A like is sent with the comment's like params, announced to the open lists, and a second tap takes it back. */
    @Test fun likeIsAnnouncedAndToggles() {
        val comment = firstComment()
        assertFalse(comment.isLiked)
        val event = PluginBoot.run {
            coroutineScope {
                val event = async(start = CoroutineStart.UNDISPATCHED) { CommentManager.eventFlow.first() }
                CommentManager.toggleLike(url, comment, true, DefaultCommentService)
                event.await()
            }
        } as CommentEvent.CommentChanged
        assertEquals(comment.id, event.commentId)
        assertTrue(event.liked)
        val liked = firstComment()
        assertTrue(liked.isLiked)
        PluginBoot.run { CommentManager.toggleLike(url, liked, true, DefaultCommentService) }
        assertFalse(firstComment().isLiked)
    }

    /** The reply sheet posts the typed reply under the comment, closes, and the reply is in the thread. */
    @Test fun replySheetPostsUnderTheComment() {
        val comment = firstComment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = AddCommentDialog.newReplyInstance(url, comment.id, comment.channelName, comment.channelId, comment.replyParams, false, false)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("@${comment.channelName} ", sheet.input.text.toString())
        sheet.input.append("thanks!")
        (sheet.input.parent as ViewGroup).getChildAt(1).performClick()
        val until = System.currentTimeMillis() + 20_000
        while (sheet.dialog?.isShowing == true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        assertFalse(sheet.dialog?.isShowing == true)
        val replies = PluginBoot.run { CommentManager.fetchComments(url, comment.replyListParams, false, DefaultCommentService) }.value!!
        assertTrue(replies.commentList.any { it.desc.startsWith("@${comment.channelName} thanks!") })
    }
}
