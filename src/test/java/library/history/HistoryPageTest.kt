package library.history

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import media.retry.PlayerHolder
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import app.history.HistoryInsideListFragment
import com.google.android.flexbox.FlexboxLayout
import historybinding.HistoryInsideListBindingImpl
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertNotNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HistoryPageTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    private var screen: ActivityController<MainActivity>? = null

    @After fun stop() { screen?.pause()?.stop()?.destroy(); backend.stop(); PlayerHolder.stopService(ApplicationProvider.getApplicationContext<Application>()) }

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
     * From the start, signed in: a home row's detail page plays the video, Back minimizes the
     * player, then the library tab's history entrance opens the history page (bound through the
     * history module's mapper), which lists the watched video under its toolbar: back at the left,
     * the clear icon at the right, which opens the options, whose Clear, confirmed, empties the list.
     */
    @Test fun libraryHistoryEntranceListsTheWatchedVideo() {
        Boot.start()
        Boot.signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(MainPlayer::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainPlayer::class.java), service.onBind(null))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null }
        click(row()!!)
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        idleUntil { detail()?.view?.let { texts(it).contains("Sleepy cat compilation") } == true }
        detail()!!.layoutController.rootLayout.performClick()
        idleUntil { generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }; service.playerFragment.player?.playWhenReady == true }
        main.onBackPressed()
        // the player minimizes and the home list takes the room left (a row goes to the shared pool)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val label = main.getString(R.string.ux)
        click(views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label })

        val history = main.getString(R.string.user_assets_history)
        val entrance = { views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == history && it.isShown } }
        // the mini player takes the screen's foot: the library is scrolled down to the entrance
        idleUntil { (entrance() != null).also { if (!it) main.findViewById<View>(R.id.library_container)?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()?.scrollBy(0, 100) } }
        click(entrance()!!)

        val page = { fragments(main.supportFragmentManager).filterIsInstance<HistoryInsideListFragment>().firstOrNull { it.isResumed } }
        idleUntil { page()?.view?.let { texts(it).contains("Cat meets cucumber") } == true }
        assertTrue(texts(page()!!.requireView()).toString(), texts(page()!!.requireView()).contains("Cat meets cucumber"))
        // the row shows the video's thumbnail (served by the local backend) and its more button
        val shownRow = generateSequence(views(page()!!.requireView()).first { it is TextView && it.text.toString() == "Cat meets cucumber" }) { it.parent as? View }.first { it.findViewById<View>(R.id.ivThumbnail) != null }
        idleUntil { shownRow.requireViewById<ImageView>(R.id.ivThumbnail).drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(shownRow.requireViewById<ImageView>(R.id.ivThumbnail).drawable is android.graphics.drawable.BitmapDrawable)
        assertTrue(shownRow.requireViewById<ImageView>(R.id.ivMore).let { it.isShown && it.drawable != null })
        val bar = (page()!!.dataBinding as HistoryInsideListBindingImpl).toolbar
        idleUntil { bar.action.isShown }
        assertTrue(library.drawsOpaque(page()!!.requireView(), "history"))
        assertNotNull(bar.back.drawable)
        assertNotNull(bar.action.drawable)
        val x = { v: View -> IntArray(2).also(v::getLocationInWindow)[0] }
        assertTrue(bar.back.isShown && x(bar.back) < x(bar.title) && x(bar.title) < x(bar.action))

        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }
        bar.action.performClick()
        val clearAll = main.getString(R.string.history_clear_all)
        idleUntil { shown()?.let { texts(it).contains(clearAll) } == true }
        library.drawsOpaque(shown()!!, "history-options")
        click(views(shown()!!).first { it is TextView && it.text.toString() == clearAll })
        idleUntil { shown()?.let { texts(it).contains(main.getString(R.string.history_clear_question)) } == true }
        click(views(shown()!!).first { it is TextView && it.text.toString() == main.getString(R.string.history_clear_confirm) })
        idleUntil { page()?.view?.let { "Cat meets cucumber" !in texts(it) } == true }
        assertTrue(texts(page()!!.requireView()).toString(), "Cat meets cucumber" !in texts(page()!!.requireView()))
    }

    /**
     * From the start, signed out: the library's history shelf lists the video played on this
     * device; its bin opens the local history options (Clear, Turn off), which a tap beside them
     * closes, and Clear, confirmed, leaves the shelf empty.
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
        library.drawsOpaque(shown()!!, "local-history-options")
        (views(shown()!!).first { it is FlexboxLayout }.parent.parent as View).performClick()
        idleUntil { shown() == null }
        assertTrue(shown() == null)
        shadowOf(Looper.getMainLooper()).idle()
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
