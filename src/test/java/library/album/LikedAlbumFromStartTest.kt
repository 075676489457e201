package library.album

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.album.ui.CollectedAlbumFragment
import app.music.MusicFragment
import musicpage.NewReleasesFragment
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class LikedAlbumFromStartTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
    private var screen: ActivityController<MainActivity>? = null

    @After fun close() { screen?.pause()?.stop()?.destroy(); backend.stop() }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(view: View?, text: String) = views(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Signed in, from the main screen: an album of the music tab's new releases is added to the
     * library from its options; the library tab's albums row then opens the liked-albums page, which
     * lists it.
     */
    @Test fun likedAlbumShowsFromTheLibraryTab() {
        Boot.start()
        Boot.signIn()
        val album = Boot.run { IYtbDataService.musicAlbums.requestMusicAlbums(false) }.realData!!.itemList!!.first()

        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        val bar = main.requireViewById<View>(R.id.main_bottom_tab)

        // The music tab's new releases: the album's thumbnail opens its options, "add to library" likes it.
        idleUntil("music tab") { shown(bar, main.getString(R.string.uz)) != null }
        click(shown(bar, main.getString(R.string.uz))!!)
        val music = { fragments(main.supportFragmentManager).firstOrNull { it is MusicFragment && it.isResumed }?.view }
        idleUntil("music page") { music() != null }
        views(music()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        val release = { fragments(main.supportFragmentManager).firstOrNull { it is NewReleasesFragment && it.isResumed }?.view }
        idleUntil("new releases") { shown(release(), album.title) != null }
        val row = generateSequence(shown(release(), album.title)) { it.parent as? View }.first { it.parent is RecyclerView }
        views(row).first { it is ImageView && it.hasOnClickListeners() }.performClick()
        idleUntil("options") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val add = (0 until options.adapter.count).first { options.adapter.getItem(it).toString() == main.getString(R.string.option_library_add) }
        options.performItemClick(options.adapter.getView(add, null, options), add, add.toLong())
        idleUntil("liked") { Boot.run { IYtbDataService.musicLibrary.requestLikedAlbums("") }.realData?.playlistList.orEmpty().any { it.url == album.url } }
        val library = listOf(main.getString(R.string.ux), main.getString(R.string.v0))
        idleUntil("library tab") { library.any { shown(bar, it) != null } }
        click(library.firstNotNullOf { shown(bar, it) })

        val albums = main.getString(R.string.collected_albums)
        idleUntil("albums row") { shown(main.window.decorView, albums) != null }
        click(shown(main.window.decorView, albums)!!)
        idleUntil("liked album listed") {
            fragments(main.supportFragmentManager).filterIsInstance<CollectedAlbumFragment>().any { shown(it.view, album.title) != null }
        }
    }
}
