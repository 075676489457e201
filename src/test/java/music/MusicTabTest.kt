package music

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.music.MusicFragment
import com.google.android.material.tabs.TabLayout
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The music tab from the program's start: SplashActivity, MainActivity, its bottom tab bar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MusicTabTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    @After fun close() { screen?.pause()?.stop()?.destroy() }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** Splash hands over to the main screen; a device in the US (one of the music regions) gets the music tab, whose page this opens. */
    private fun openMusic(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        val label = main.getString(R.string.uz)
        idleUntil("music tab in the bar") { label in texts(main.requireViewById(R.id.main_bottom_tab)) }
        click(views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label })
        idleUntil("music page") { fragments(main.supportFragmentManager).any { it is MusicFragment && it.isResumed } }
        return main
    }

    private fun page(main: MainActivity) = fragments(main.supportFragmentManager).first { it is MusicFragment }.requireView()

    /** Scrolls the page's shown lists down until the text shows. */
    private fun scrollTo(main: MainActivity, text: String) = idleUntil(text) {
        (text in texts(page(main))).also { if (!it) views(page(main)).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 300) } }
    }

    @Test fun musicTabShowsShelvesAndCharts() {
        val main = openMusic()
        // the music page: below the albums, its home shelves, one per artist of the catalogue (the first one with its first video), and a list shelf of mixes
        scrollTo(main, "Cat Corner")
        scrollTo(main, "Cat meets cucumber")
        scrollTo(main, "Cat Corner Mix")

        // the charts page: its top songs, its top artists, and the country filter with its arrow
        val tabs = views(page(main)).filterIsInstance<TabLayout>().single()
        assertEquals(main.getString(R.string.music_tab_charts), tabs.getTabAt(2)!!.text)
        tabs.getTabAt(2)!!.select()
        idleUntil("charts") { "Top songs" in texts(page(main)) }
        val filter = views(page(main)).first { it is TextView && it.isShown && it.text.toString() == "Global" }.parent as View
        assertTrue("filter arrow", filter.findViewById<ImageView>(R.id.icon)!!.let { it.drawable != null && it.isShown && it.width > 0 })
        click(filter)
        val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("selected country marked", views(popup).filterIsInstance<ImageView>().any { it.drawable != null && it.isShown })
        scrollTo(main, "Top artists")
        scrollTo(main, "Tune Room")
        val shot = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        main.window.decorView.draw(Canvas(shot))
        File("target/music-charts.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The home tab's album card opens the album's page: its title and tracks. */
    @Test fun albumCardOpensTheAlbumPage() {
        val main = openMusic()
        idleUntil("album card") { "Focus music" in texts(page(main)) }
        click(views(page(main)).first { it is TextView && it.isShown && it.text.toString() == "Focus music" })
        val album = { fragments(main.supportFragmentManager).firstOrNull { it is playlist.detail.PlaylistDetailFragment && it.isResumed }?.view }
        idleUntil("album page") { album()?.let { texts(it).containsAll(listOf("Focus music", "Piano covers mix", "Lo-fi beats to study")) } == true }
    }
}
