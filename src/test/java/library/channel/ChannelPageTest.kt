package library.channel

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.channel6.ChannelFragment
import com.google.android.material.tabs.TabLayout
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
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
import org.robolectric.annotation.Config
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ChannelPageTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    @After fun stop() = backend.stop()

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(view: View?, text: String) = views(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(what, done())
    }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * From the start, signed in: a home row opens the video's detail page, whose channel row opens
     * the channel page with its tabs; its Subscribe turns to Subscribed, and the Videos, Playlists
     * and About tabs each show their own rows (videos, playlists, the channel's description).
     */
    @Test fun channelOpensFromAVideoWithItsTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Boot.start()
        Boot.signIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil("home row") { shown(main.window.decorView, "Cat meets cucumber") != null }
        click(shown(main.window.decorView, "Cat meets cucumber")!!)
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder)?.view }
        idleUntil("channel row") { shown(detail(), "Cat Corner") != null }
        click(shown(detail(), "Cat Corner")!!)

        val channel = { fragments(main.supportFragmentManager).filterIsInstance<ChannelFragment>().firstOrNull { it.isResumed } }
        val page = { channel()?.view }
        idleUntil("tabs") { views(page()).filterIsInstance<TabLayout>().any { it.tabCount == 5 } }
        val tabs = views(page()).filterIsInstance<TabLayout>().first { it.tabCount == 5 }
        assertEquals(listOf("Home", "Videos", "Playlists", "Channels", "About"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })
        idleUntil("subscribe") { shown(page(), main.getString(R.string.ac5)) != null }
        click(shown(page(), main.getString(R.string.ac5))!!)
        idleUntil("subscribed") { shown(page(), main.getString(R.string.ac8)) != null }

        // the selected tab's page is the pager's one resumed fragment
        val selected = { channel()?.childFragmentManager?.let(::fragments)?.firstOrNull { it.isResumed }?.view }
        for ((tab, own) in listOf(1 to listOf("Latest", "Sleepy cat compilation"), 2 to listOf("Latest", "Best of cats"), 4 to listOf("Cats doing cat things."))) {
            tabs.getTabAt(tab)!!.view.performClick()
            idleUntil("tab $tab shows $own") { own.all { shown(selected(), it) != null } }
        }
    }
}
