package library.playlist

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.playlist.add.PlaylistAddDialog
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import library.Boot
import localbackend.LocalBackend
import media.source.VideoSource
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playlist.collected.CollectedPlayListFragment
import playlist.create.PlaylistCreateFragment
import playlist.detail.PlaylistDetailFragment
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PlaylistPagesFromStartTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end; the account signs out and the home list's pages go. */
    @After fun stop() {
        screen?.pause()?.stop()?.destroy()
        if (com.ixvonex.module.account_interface.IAccountComponent.isLogin()) com.ixvonex.module.account_interface.IAccountComponent.logout()
        com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService.featured.clearCache()
        backend.stop()
    }

    /** The program's main screen, reached from the launcher activity. */
    private fun main(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
    }

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(view: View?, text: String) = views(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> page(main: MainActivity) =
        fragments(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(what + " " + seen(), done())
    }

    private var seen: () -> Any? = { null }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * From the start, signed in with a playlist holding a video: the library tab's playlists row
     * opens the user's playlists, whose row opens the playlist's page with its name, video count and video row;
     * each page hides the page beneath it.
     */
    @Test fun playlistOpensFromTheLibraryTab() {
        Boot.start()
        Boot.signIn()
        assertTrue(Boot.run { IPlaylistRepository.getService().createPlaylist("Road trip", "{\"videoIds\":[\"v01\"]}") })
        val main = main()
        click(shown(main.requireViewById(R.id.main_bottom_tab), main.getString(R.string.ux))!!)
        val playlists = main.getString(R.string.user_assets_playlists)
        idleUntil("playlists row") { shown(main.window.decorView, playlists) != null }
        click(shown(main.window.decorView, playlists)!!)

        idleUntil("playlist listed") { shown(page<CollectedPlayListFragment>(main)?.view, "Road trip") != null }
        assertTrue(library.drawsOpaque(page<CollectedPlayListFragment>(main)!!.requireView(), "playlists"))
        click(shown(page<CollectedPlayListFragment>(main)!!.view, "Road trip")!!)
        seen = { fragments(main.supportFragmentManager).map { it.javaClass.simpleName + it.isResumed } + views(page<PlaylistDetailFragment>(main)?.view).mapNotNull { (it as? TextView)?.text } }
        idleUntil("playlist's page") { listOf("Road trip", "1 videos", "Cat meets cucumber").all { shown(page<PlaylistDetailFragment>(main)?.view, it) != null } }
        assertTrue(library.drawsOpaque(page<PlaylistDetailFragment>(main)!!.requireView(), "playlist"))
        // the video row shows its thumbnail (served by the local backend) and its more button
        val row = page<PlaylistDetailFragment>(main)!!.requireView().findViewById<View>(R.id.playlist_video_row)!!
        val thumbnail = row.requireViewById<android.widget.ImageView>(R.id.playlist_video_thumbnail)
        idleUntil("thumbnail") { thumbnail.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(row.requireViewById<android.widget.ImageView>(R.id.playlist_video_more).let { it.isShown && it.drawable != null })
    }

    /** From the start, signed in with an empty playlist: its page shows the no-videos placeholder (picture and word). */
    @Test fun emptyPlaylistShowsItsPlaceholder() {
        Boot.start()
        Boot.signIn()
        assertTrue(Boot.run { IPlaylistRepository.getService().createPlaylist("Empty shelf", "{\"videoIds\":[]}") })
        val main = main()
        click(shown(main.requireViewById(R.id.main_bottom_tab), main.getString(R.string.ux))!!)
        idleUntil("playlists row") { shown(main.window.decorView, main.getString(R.string.user_assets_playlists)) != null }
        click(shown(main.window.decorView, main.getString(R.string.user_assets_playlists))!!)
        idleUntil("playlist listed") { shown(page<CollectedPlayListFragment>(main)?.view, "Empty shelf") != null }
        click(shown(page<CollectedPlayListFragment>(main)!!.view, "Empty shelf")!!)
        val empty = main.getString(R.string.playlist_detail_empty)
        idleUntil("placeholder") { shown(page<PlaylistDetailFragment>(main)?.view, empty) != null }
        val image = page<PlaylistDetailFragment>(main)!!.requireView().findViewById<android.widget.ImageView>(R.id.playlist_row_image)!!
        assertTrue(image.isShown && image.drawable != null && image.width > 0)
        assertTrue(library.drawsOpaque(page<PlaylistDetailFragment>(main)!!.requireView(), "playlist-empty"))
    }

    /**
     * From the start: a home row opens the video's detail page, whose add-to-playlist button (signed in)
     * opens the panel; its new-playlist row opens the create page, which makes the playlist holding the video.
     */
    @Test fun videoGoesIntoANewPlaylistFromItsDetailPage() {
        Boot.start()
        val main = main()
        idleUntil("home row") { shown(main.window.decorView, "Cat meets cucumber") != null }
        click(shown(main.window.decorView, "Cat meets cucumber")!!)
        Boot.signIn()
        seen = { fragments(main.supportFragmentManager).map { it.javaClass.simpleName + it.isResumed } }
        val append = { main.window.decorView.findViewById<View>(R.id.detail_controls_playlist_append)?.takeIf { it.isShown } }
        idleUntil("add-to-playlist button") { append() != null }
        append()!!.performClick()

        val panel = { fragments(main.supportFragmentManager).filterIsInstance<PlaylistAddDialog>().firstOrNull()?.view }
        idleUntil("panel") { panel()?.findViewById<View>(R.id.playlist_add_new) != null }
        panel()!!.findViewById<View>(R.id.playlist_add_new)!!.performClick()
        val create = { fragments(main.supportFragmentManager).filterIsInstance<PlaylistCreateFragment>().firstOrNull()?.view }
        idleUntil("create page") { create() != null }
        create()!!.findViewById<EditText>(R.id.playlist_create_name)!!.setText("Camping")
        create()!!.findViewById<View>(R.id.playlist_create_ok)!!.performClick()

        val repo = IPlaylistRepository.getService()
        idleUntil("new playlist holds the video") {
            Boot.run { repo.getPlaylistAddList(VideoSource.ofVideoId("v01")) }.value!!.optionItemList.any { it.title == "Camping" && it.isContains }
        }
    }
}
