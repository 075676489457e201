package comments

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.comment2.CommentEvent
import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import app.related.CommentsLoader
import app.response.ApiException
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.extractor.host.host_interface.DResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.StreamInfo
import playback.StreamType
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCommentsTest {
    private val url = "https://www.youtube.com/watch?v=v01"

    /** The program's start: the real App runs every initializer (NonGpApp loads the host). */
    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** The detail page's comment loader lists the video's comments (the comments switch is on by default). */
    @Test fun detailPageLoadsTheVideosComments() {
        val loader = CommentsLoader(MainScope())
        loader.load(StreamInfo(0, url, url, StreamType.VIDEO_STREAM, "v01", "Cat meets cucumber", 0))
        val until = System.currentTimeMillis() + 20_000
        while (loader.commentsFlow.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        val (comments, videoId) = (loader.commentsFlow.value as DResult.Success).value
        assertEquals("v01", videoId)
        assertEquals(listOf("My cat does the same!", "The jump at 0:42"), comments.commentList.map { it.desc }.take(2))
    }

    /** Signed in, a posted comment is announced to every open list and shows in the video's list. */
    @Test fun postedCommentAppearsInTheVideosList() {
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val (posted, event) = PluginBoot.run {
            coroutineScope {
                val event = async(start = CoroutineStart.UNDISPATCHED) { CommentManager.eventFlow.first() }
                val addParams = CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService).value!!.addParams
                CommentManager.postComment(url, null, addParams, true, "Hello from the test", DefaultCommentService) to event.await()
            }
        }
        assertEquals("Hello from the test", posted.desc)
        assertEquals(url, (event as CommentEvent.CommentAdded).url)
        val list = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!
        assertTrue(list.commentList.any { it.id == posted.id && it.desc == "Hello from the test" })
    }

    /** Signed out, the host refuses a new comment: the caller gets an ApiException and no list is told. */
    @Test fun signedOutCommentIsRefusedAndAnnouncedToNoOne() {
        IAccountComponent.logout()
        val until = System.currentTimeMillis() + 10_000
        while (IAccountComponent.isLogin() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        val outcome = PluginBoot.run {
            coroutineScope {
                val event = async(start = CoroutineStart.UNDISPATCHED) {
                    withTimeoutOrNull(1_000) { CommentManager.eventFlow.first() }
                }
                val error = runCatching {
                    CommentManager.postComment(url, null, "add:v01", true, "Hello", DefaultCommentService)
                }.exceptionOrNull()
                error to event.await()
            }
        }
        assertTrue(outcome.first is ApiException)
        assertNull(outcome.second)
    }
}
