package shorts

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.PluginBoot
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.CommentsViewModel
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoFragment
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.VideoCardFragment
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A short's comments: the shorts tab's card's comment button opens ShortsCommentsFragment → CommentsPanel → CommentsFragment. */
@RunWith(RobolectricTestRunner::class)
class ShortsCommentsPanelTest {
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    /** A screen showing the shorts tab, and its card once the short's detail has loaded. */
    private fun openCard(): Pair<ActivityController<FeedbackHelpActivity>, VideoCardFragment> {
        // sheets left open by an earlier test would keep this one's from showing
        MvvmDialogFragment.dismissMatching { true }
        val app = PluginBoot.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val screen = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup()
        // the shorts tab's pager makes a card per short
        val tab = ShortVideoFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var shown: VideoCardFragment? = null
        idleUntil {
            shown = tab.childFragmentManager.fragments.filterIsInstance<VideoCardFragment>().firstOrNull { it.isResumed }
            shown?.vm?.shortsDetail?.value != null
        }
        return screen to shown!!
    }

    private fun cards(screen: ActivityController<FeedbackHelpActivity>) = screen.get().supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<VideoCardFragment>()

    private fun comments(cards: List<VideoCardFragment>) = cards.flatMap { it.childFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CommentsFragment>()
        .firstOrNull { (it.vm as? CommentsViewModel)?.items?.get()?.isNotEmpty() == true }

    /** The comment button opens the comments sheet, which lists the short's comments from the host. */
    @Test fun commentButtonOpensTheShortsComments() {
        val (_, card) = openCard()
        card.requireView().findViewById<View>(R.id.ivComment)!!.performClick()
        idleUntil { comments(listOf(card)) != null }
        assertTrue((comments(listOf(card))!!.vm as CommentsViewModel).items.get()!!.isNotEmpty())
    }

    /** The comments sheet, open when the screen is made again (as on rotation), comes back listing the comments. */
    @Test fun theCommentsSheetComesBackWhenTheScreenIsMadeAgain() {
        val (screen, card) = openCard()
        card.requireView().findViewById<View>(R.id.ivComment)!!.performClick()
        idleUntil { comments(listOf(card)) != null }
        screen.recreate()
        idleUntil { comments(cards(screen)) != null }
        val sheet = cards(screen).flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShortsCommentsFragment>().single()
        assertTrue(sheet.dialog!!.isShowing && comments(cards(screen)) != null)
    }

    /** The more button's description sheet, open when the screen is made again, comes back with the same text. */
    @Test fun theDescriptionSheetComesBackWhenTheScreenIsMadeAgain() {
        val (screen, card) = openCard()
        card.requireView().findViewById<View>(R.id.ivMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val text = { cards(screen).flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShortsDescriptionFragment>()
            .single().dialog!!.findViewById<TextView>(R.id.tv_description)!!.text.toString() }
        val shown = text()
        assertTrue(shown.isNotEmpty())
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, text())
    }
}
