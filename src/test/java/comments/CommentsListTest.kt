package comments

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import comment.CommentItemBinder
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.CommentsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The comments list of a video (CommentsViewModel over the list framework) on the host replacement. */
@RunWith(RobolectricTestRunner::class)
class CommentsListTest {
    private val url = "https://www.youtube.com/watch?v=v01"

    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun texts(vm: CommentsViewModel) = vm.items.get().orEmpty().map { (it as CommentItemBinder).item.desc }

    /** The list shows the video's comments with the count; a comment posted then shows after the list reloads. */
    @Test fun listsTheVideosCommentsAndANewOneAfterReload() {
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val vm = CommentsViewModel()
        vm.initialize(url, null, false, false)
        vm.reloadComments()
        idleUntil { vm.items.get().orEmpty().isNotEmpty() }
        assertEquals(listOf("My cat does the same!", "The jump at 0:42"), texts(vm).take(2))
        assertEquals(true, vm.isVisible.value)

        val addParams = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!.addParams
        PluginBoot.run { CommentManager.postComment(url, null, addParams, true, "Seen from the list", DefaultCommentService) }
        vm.reloadComments()
        idleUntil { "Seen from the list" in texts(vm) }
        assertTrue("Seen from the list" in texts(vm))
    }

    /** Without a video url the list loads nothing and shows the error state. */
    @Test fun noUrlShowsTheErrorState() {
        val vm = CommentsViewModel()
        vm.reloadComments()
        idleUntil { vm.error.value == true }
        assertEquals(true, vm.error.value)
        assertTrue(vm.items.get().orEmpty().isEmpty())
    }
}
