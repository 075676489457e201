package shorts

import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.CommentsViewModel
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoFragment
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.VideoCardFragment
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A short's comments: the shorts tab's card's comment button opens ShortsCommentsFragment → CommentsPanel → CommentsFragment. */
@RunWith(RobolectricTestRunner::class)
class ShortsCommentsPanelTest {
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    /** The comment button opens the comments sheet, which lists the short's comments from the host. */
    @Test fun commentButtonOpensTheShortsComments() {
        val app = PluginBoot.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val activity = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup().get()
        // the shorts tab's pager makes a card per short
        val tab = ShortVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var shown: VideoCardFragment? = null
        idleUntil {
            shown = tab.childFragmentManager.fragments.filterIsInstance<VideoCardFragment>().firstOrNull { it.isResumed }
            shown?.vm?.shortsDetail?.value != null
        }
        val card = shown!!
        card.requireView().findViewById<View>(R.id.ivComment)!!.performClick()
        var comments: CommentsFragment? = null
        idleUntil {
            comments = card.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CommentsFragment>().firstOrNull()
            (comments?.vm as? CommentsViewModel)?.items?.get()?.isNotEmpty() == true
        }
        assertTrue((comments!!.vm as CommentsViewModel).items.get()!!.isNotEmpty())
    }
}
