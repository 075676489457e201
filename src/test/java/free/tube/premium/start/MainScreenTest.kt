package free.tube.premium.start

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import home.tabs.SearchState
import home.tabs.TabRegistry
import localbackend.LocalBackend
import maincontainer.MainContainerFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files

/** The main screen from the program's start: the real App, SplashActivity, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end: its tab bar resets the current tab. */
    @After fun close() { screen?.pause()?.stop()?.destroy() }

    /** The launcher activity, then the screen it starts, as the system would. */
    private fun launch(): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.get().isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { main ->
            screen = main
            val until = System.currentTimeMillis() + 10_000
            do { idle() } while (pageOrNull(main.get()) == null && System.currentTimeMillis() < until && Thread.sleep(5) == Unit)
        }
    }

    private fun pageOrNull(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<MainContainerFragment>().singleOrNull { it.isVisible }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun page(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<MainContainerFragment>().single { it.isVisible }

    @Test
    fun splashHandsOverToTheMainScreenWhichShowsTheTabsAndTheHomePage() {
        val main = launch().get()
        val tabs = texts(main.requireViewById<View>(R.id.main_bottom_tab))
        // Home first, Library always, one label per registered tab
        assertEquals(main.getString(R.string.uw), tabs.first())
        assertTrue(main.getString(R.string.ux) in tabs || main.getString(R.string.v0) in tabs)
        assertEquals(TabRegistry.tabFragments.value.size, tabs.size)
        // the selected tab's page is wrapped in a container that names its real class
        assertEquals(TabRegistry.tabFragments.value.first().second,
            page(main).requireArguments().getSerializable("realClass"))
        // the toolbar's friend banner shows its invite code beside the label, not over it
        val label = main.requireViewById<TextView>(R.id.label)
        val code = (label.parent as ViewGroup).let { g -> (0 until g.childCount).map(g::getChildAt) }.last { it is TextView } as TextView
        val until = System.currentTimeMillis() + 10_000
        while (code.text.isNullOrBlank() && System.currentTimeMillis() < until) { idle(); Thread.sleep(10) }
        assertTrue(code.text.isNotBlank() && code.isShown && code.left >= label.right)
    }

    @Test
    fun backPopsTheTabPagesOwnStackBeforeTheScreenHandlesIt() {
        val main = launch().get()
        val page = page(main)
        page.childFragmentManager.beginTransaction()
            .add(Fragment(), "pushed").addToBackStack("pushed").commit()
        idle()
        assertEquals(1, page.childFragmentManager.backStackEntryCount)
        // the empty player holder leaves the press to the tab page
        main.onBackPressed()
        idle()
        assertEquals(0, page.childFragmentManager.backStackEntryCount)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aNewIntentIsRoutedByItsExtrasAndTheExtrasAreConsumed() {
        val controller = launch()
        val intent = Intent(controller.get(), MainActivity::class.java)
            .putExtra("key_open_search", true).putExtra("key_search_string", "lofi")
        controller.newIntent(intent)
        idle()
        val state = TabRegistry.currentTab.value as SearchState
        assertEquals("lofi", state.searchKey)
        assertFalse(controller.get().intent.hasExtra("key_open_search"))
    }
}
