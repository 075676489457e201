package share

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.channel6.ChannelFragment
import com.welsabex.ixvonex.main.MainActivity
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import home.tabs.SearchState
import home.tabs.TabRegistry
import home.tabs.TabState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import playlist.detail.PlaylistDetailFragment
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

/** Links given to the app from outside, delivered as the system does: to the activity the manifest names for the intent, then the screens it starts. */
@Suppress("OPT_IN_USAGE")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SharedLinkTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end: its tab bar resets the current tab. */
    @After fun close() { screen?.pause()?.stop()?.destroy(); screen = null }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** The app's activity that takes [intent], then each screen it starts, up to the main screen. */
    private fun deliver(intent: Intent): MainActivity {
        close()
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        var activity: Activity = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), intent).setup().get()
        while (activity !is MainActivity) {
            val next = shadowOf(app).nextStartedActivity
            if (next.component!!.className == MainActivity::class.java.name) return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { screen = it }.get()
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        return activity
    }

    /** Whether the main screen, given [intent], opened a page of [type] that [match]es. */
    private fun <T : TabState> opens(type: Class<T>, intent: Intent, match: (T) -> Boolean): Boolean {
        close()
        val seen = CopyOnWriteArrayList<TabState>()
        val watch = GlobalScope.launch(Dispatchers.Unconfined) { TabRegistry.currentTab.collect { seen += it } }
        val found = { seen.filterIsInstance(type).any(match) }
        deliver(intent)
        idleUntil(found)
        watch.cancel()
        return found()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A youtu.be link shared as text opens that video's detail page. */
    @Test fun aSharedYoutuBeLinkOpensTheVideo() {
        val main = deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Watch this https://youtu.be/v01"))
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        val title = { detail()?.view?.let { views(it) }.orEmpty().any { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil(title)
        assertTrue(title())
    }

    /** Viewed channel and playlist links open the channel's and the playlist's pages, showing their names. */
    @Test fun channelAndPlaylistLinksOpenTheirPages() {
        assertTrue(shows(ChannelFragment::class.java, "https://www.youtube.com/channel/UCcook", "Quick Kitchen"))
        assertTrue(shows(PlaylistDetailFragment::class.java, "https://m.youtube.com/playlist?list=PLdinner", "Weeknight dinners"))
    }

    /** Whether the main screen, given a viewed [link], shows a resumed [page] with [text] on it. */
    private fun shows(page: Class<out Fragment>, link: String, text: String): Boolean {
        val main = deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val shown = { fragments(main.supportFragmentManager).filter { page.isInstance(it) && it.isResumed }.flatMap { f -> f.view?.let { views(it) }.orEmpty() }.any { it is TextView && it.isShown && it.text.toString() == text } }
        idleUntil(shown)
        return shown()
    }

    /** The app's own search deep link opens the search for its word. */
    @Test fun aSearchDeepLinkOpensTheSearch() {
        val link = "https://link.host.example/app/search?content=pasta"
        assertTrue(opens(SearchState::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))) { it.searchKey == "pasta" })
    }

    /** The app's own deep link shared inside a text opens its page too. */
    @Test fun aSharedDeepLinkInATextOpensItsPage() {
        val text = "Look: https://link.host.example/app/search?content=pasta"
        assertTrue(opens(SearchState::class.java, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)) { it.searchKey == "pasta" })
    }
}
