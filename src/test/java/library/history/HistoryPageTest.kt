package library.history

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import app.history.HistoryInsideListFragment
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import videoaction.VideoPlayAction
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HistoryPageTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    private var screen: ActivityController<MainActivity>? = null

    @After fun stop() { screen?.pause()?.stop()?.destroy(); backend.stop() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * From the start: the library tab's history entrance opens the history page (bound through the
     * history module's mapper), which lists the watched video and hides the library tab beneath it.
     */
    @Test fun libraryHistoryEntranceListsTheWatchedVideo() {
        Boot.start()
        Boot.signIn()
        val detail = Boot.run { IYtbDataService.video.requestDetail("https://www.youtube.com/watch?v=v03") }!!.realData!!
        assertEquals(true, Boot.run { IYtbDataService.history.addToHistory(detail) })
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.getString(R.string.ux)
        click(views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label })

        val history = main.getString(R.string.user_assets_history)
        val entrance = { views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == history && it.isShown } }
        idleUntil { entrance() != null }
        click(entrance()!!)

        val page = { fragments(main.supportFragmentManager).filterIsInstance<HistoryInsideListFragment>().firstOrNull { it.isResumed } }
        idleUntil { page()?.view?.let { texts(it).contains("Kitten learns to jump") } == true }
        assertTrue(texts(page()!!.requireView()).toString(), texts(page()!!.requireView()).contains("Kitten learns to jump"))
        assertTrue(library.drawsOpaque(page()!!.requireView(), "history"))
    }

    /**
     * From the start, signed out: the library's history shelf lists the video played on this
     * device; its bin opens the local history options (Clear, Turn off), and Clear, confirmed,
     * leaves the shelf empty.
     */
    @Test fun localHistoryBinClearsTheShelf() {
        Boot.start()
        Boot.signOut()
        record(VideoPlayAction(video("a")))
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.getString(R.string.ux)
        click(views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label })
        val shelf = { views(main.window.decorView).firstOrNull { it.id == R.id.history_clear && it.isShown }?.parent?.parent as View? }
        idleUntil { shelf()?.let { texts(it).contains("Video a") } == true }

        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }
        click(shelf()!!.findViewById<View>(R.id.history_clear)!!)
        idleUntil { shown()?.let { texts(it).contains("Turn off local history") } == true }
        click(views(shown()!!).first { it is TextView && it.text.toString() == "Clear local history" })
        idleUntil { shown()?.let { texts(it).contains(main.getString(R.string.history_clear_confirm)) } == true }
        click(views(shown()!!).first { it is TextView && it.text.toString() == main.getString(R.string.history_clear_confirm) })
        val shownTexts = { views(shelf()!!).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        idleUntil { shelf()?.findViewById<View>(R.id.history_empty)?.isShown == true && "Video a" !in shownTexts() }
        assertTrue(shownTexts().toString(), "Video a" !in shownTexts() && main.getString(R.string.empty_list_title) in shownTexts())
    }
}
