package comments

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import account.ScreenActivity
import androidx.test.core.app.ApplicationProvider
import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.reply.RepliesFragment
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parent.ParentCallback
import java.io.File

/** The comments panel (CommentsFragment on layout dq) and its replies page, in an activity, on the host replacement. */
@RunWith(RobolectricTestRunner::class)
class CommentsPanelTest {
    private val url = "https://www.youtube.com/watch?v=v01"

    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openPanel(): Pair<ScreenActivity, CommentsFragment> {
        // a screen that hands out view models, as MVVMActivity does
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val panel = CommentsFragment.newInstance(url, null, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        idleUntil { "The jump at 0:42" in texts(panel.view) }
        return activity to panel
    }

    /** The panel lists the video's comments under its header with the input prompt. */
    @Test fun panelListsTheVideosComments() {
        val (_, panel) = openPanel()
        val shown = texts(panel.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Comments", "Add a comment…", "My cat does the same!", "The jump at 0:42")))
    }

    /** Tapping a comment opens its replies page: the comment on top, then its replies. */
    @Test fun tappingACommentOpensItsReplies() {
        val first = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!.commentList.first()
        PluginBoot.run { CommentManager.postComment(url, first.id, first.replyParams, false, "Mine too", DefaultCommentService) }
        val (activity, panel) = openPanel()
        val list = panel.binding.commentsList
        idleUntil { list.childCount > 1 }
        // row 0 is the header; row 1 the first comment
        list.getChildAt(1).performClick()
        var replies: RepliesFragment? = null
        idleUntil {
            replies = activity.supportFragmentManager.fragments.filterIsInstance<RepliesFragment>().firstOrNull()
            replies?.view?.let { "Mine too" in texts(it) } == true
        }
        val shown = texts(replies?.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Replies", "My cat does the same!", "Mine too")))
    }

    /** A detail-page-like parent (parent.ParentCallback) that records what its comment pages ask of it. */
    class DetailParent : Fragment(), ParentCallback {
        var collapsed = false
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            FrameLayout(inflater.context).apply { id = R.id.v_comments_container }
        override fun collapsePanels() { collapsed = true }
        override fun popChildBackStack() {}
        override fun refreshContent() {}
        override fun isInterceptEnabled() = false
    }

    /** The panel's close button asks its parent page to collapse its panels. */
    @Test fun closeButtonCollapsesTheParentsPanels() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val parent = DetailParent()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        val panel = CommentsFragment.newInstance(url, null, false)
        parent.childFragmentManager.beginTransaction().add(R.id.v_comments_container, panel).commitNow()
        idleUntil { panel.view != null }
        panel.binding.ivClose.performClick()
        assertTrue(parent.collapsed)
    }

    /** A parent (callback.ParentCallback) that records whether a child page asked to go back or to close. */
    class RepliesParent : Fragment(), callback.ParentCallback {
        var asked = ""
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            FrameLayout(inflater.context).apply { id = R.id.v_comments_container }
        override fun closePanel() { asked = "close" }
        override fun goBack() { asked = "back" }
    }

    /** The replies page's back button steps back one page; its close button closes the panel. */
    @Test fun repliesBackGoesBackAndCloseClosesThePanel() {
        val first = PluginBoot.run { CommentManager.fetchCommentsPage(url, null, api = DefaultCommentService) }.value!!.commentList.first()
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val parent = RepliesParent()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        val replies = RepliesFragment.newInstance(url, first, false, false, true)
        parent.childFragmentManager.beginTransaction().add(R.id.v_comments_container, replies).commitNow()
        idleUntil { replies.view != null }
        replies.requireView().requireViewById<View>(R.id.v_back).performClick()
        assertEquals("back", parent.asked)
        replies.requireView().requireViewById<View>(R.id.ivClose).performClick()
        assertEquals("close", parent.asked)
    }
}
