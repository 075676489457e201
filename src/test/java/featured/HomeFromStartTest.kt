package featured

import android.app.AlertDialog
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.featured.FeaturedFragment
import app.trending3.TrendingFirstFragment
import com.google.android.material.tabs.TabLayout
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.account_interface.IAccountComponent
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.nio.file.Files

/** The home tab from the program's start (SplashActivity, MainActivity): its list pages on, its trending tab, "not interested" with undo. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeFromStartTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(root: View?, text: String) =
        root?.let { views(it) }.orEmpty().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun texts(root: View?) = root?.let { views(it) }.orEmpty().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun above(view: View, test: (View) -> Boolean) = generateSequence(view) { it.parent as? View }.first(test)

    /** The home list of the featured tab's page in front ("All"). */
    private fun homeList(main: MainActivity) =
        fragments(main.supportFragmentManager).filterIsInstance<FeaturedFragment>().firstOrNull { it.isResumed }?.recyclerView

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end; a signed-in test signs out. */
    @After fun close() {
        screen?.pause()?.stop()?.destroy()
        if (IAccountComponent.isLogin()) IAccountComponent.logout()
        IYtbDataService.featured.clearCache()
    }

    /** SplashActivity, then the screen it starts, with the home list's first row shown. */
    private fun launch(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        idleUntil { shown(homeList(main), "Cat meets cucumber") != null }
        return main
    }

    /** Scrolled to its end, the home list loads the next page of the catalogue's feed. */
    @Test fun theHomeListPagesOnWhenScrolledToItsEnd() {
        val main = launch()
        val list = homeList(main)!!
        // "Lo-fi beats to study" is on the feed's second page only
        var count = 0
        idleUntil {
            if (list.adapter!!.itemCount != count) { count = list.adapter!!.itemCount; list.scrollToPosition(count - 1) }
            shown(list, "Lo-fi beats to study") != null
        }
        assertNotNull(texts(list).toString(), shown(list, "Lo-fi beats to study"))
        assertTrue(list.adapter!!.itemCount > 5)
    }

    /** A home row shows its video's thumbnail and its channel's picture (served by the local backend), and its more and download buttons. */
    @Test fun aHomeRowShowsItsPictures() {
        val main = launch()
        val row = above(shown(homeList(main), "Cat meets cucumber")!!) { it.findViewById<View>(R.id.ivMore) != null }
        val loaded = { id: Int -> row.requireViewById<ImageView>(id).drawable is BitmapDrawable }
        idleUntil { loaded(R.id.ivThumbnail) && loaded(R.id.ivAvatar) }
        assertTrue(loaded(R.id.ivThumbnail) && loaded(R.id.ivAvatar))
        listOf(R.id.ivMore, R.id.ivFeedDownload).map { row.requireViewById<ImageView>(it) }.forEach { assertTrue(!it.isShown || it.drawable != null) }
        assertTrue(row.requireViewById<View>(R.id.ivMore).isShown)
    }

    /** The home page's "Trending" tab shows the trending list: the catalogue's videos, most viewed first. */
    @Test fun theTrendingTabListsTheMostViewedFirst() {
        val main = launch()
        val tabs = above(shown(main.window.decorView, "Featured")!!) { it is TabLayout }
        above(shown(tabs, "Trending")!!) { (it.parent as View).parent === tabs }.performClick()
        val page = { fragments(main.supportFragmentManager).filterIsInstance<TrendingFirstFragment>().firstOrNull { it.isVisible }?.view }
        idleUntil { shown(page(), "Lo-fi beats to study") != null }
        val shown = texts(page())
        val at = listOf("Lo-fi beats to study", "Kitten learns to jump", "Piano covers mix").map { shown.indexOf(it) }
        assertTrue(shown.toString(), at.all { it >= 0 } && at == at.sorted())
    }

    /** A row's "Not interested" (signed in) leaves an undo row in its place; undo brings the video back. */
    @Test fun notInterestedLeavesAnUndoRowThatBringsTheVideoBack() {
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val main = launch()
        val decor = homeList(main)!!
        val row = above(shown(decor, "Cat meets cucumber")!!) { it.findViewById<View>(R.id.ivMore) != null }
        row.findViewById<View>(R.id.ivMore)!!.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val sheet = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val labels = (0 until sheet.listView.adapter.count).map { sheet.listView.adapter.getItem(it).toString() }
        shadowOf(sheet).clickOnItem(labels.indexOf(main.getString(R.string.ad_feedback_not_interested)))
        val undo = { views(decor).firstOrNull { it.id == R.id.btnUndo && it.isShown } }
        idleUntil { undo() != null }
        assertNull(shown(decor, "Cat meets cucumber"))
        undo()!!.performClick()
        idleUntil { shown(decor, "Cat meets cucumber") != null }
        assertNotNull(shown(decor, "Cat meets cucumber"))
        assertEquals(null, undo())
    }
}
