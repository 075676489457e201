package comments

import android.os.Looper
import app.comment.CommentViewModel
import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import app.state.RequestState
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The comment input's view model: a typed comment is posted and shows in the video's list. */
@RunWith(RobolectricTestRunner::class)
class CommentInputTest {
    private val url = "https://www.youtube.com/watch?v=v01"

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    @Test fun typedCommentIsPostedAndListed() {
        // the real App's start (NonGpApp) unpacks and loads the host plug-in
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val jar = java.io.File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val addParams = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!.addParams
        val vm = CommentViewModel()
        vm.initialize(url, null, null, addParams, true, false, false)
        vm.postComment("draft")
        assertEquals("draft", vm.buildPreviewText().toString())

        vm.postCustomComment("   ", false)
        assertNull(vm.loadState.value)

        vm.postCustomComment("Typed in the box", false)
        idleUntil { vm.loadState.value?.status == RequestState.SUCCESS || vm.loadState.value?.status == RequestState.ERROR }
        assertEquals(RequestState.SUCCESS, vm.loadState.value?.status)
        assertEquals("Comment posted", ShadowToast.getTextOfLatestToast())
        // the draft is cleared once the comment is sent
        assertEquals("", vm.buildPreviewText().toString())
        val list = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!
        assertTrue(list.commentList.any { it.desc == "Typed in the box" })
    }
}
