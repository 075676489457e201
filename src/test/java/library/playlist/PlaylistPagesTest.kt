package library.playlist

import android.os.Looper
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import localbackend.LocalBackend
import org.junit.After
import java.nio.file.Files
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import library.Boot
import media.source.VideoSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.playlist.add.PlaylistAddDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvonex.module.playlist_impl.page.playlist_add.PlaylistAddViewModel

@RunWith(RobolectricTestRunner::class)
class PlaylistPagesTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    @After fun stop() = backend.stop()

    /** The program's main screen, reached from the launcher activity. */
    private fun main(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun turn(done: () -> Boolean) {
        repeat(400) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** The add-to-playlist panel adds a video to one of the user's playlists by its row. */
    @Test fun theAddPanelAddsAVideoByItsRow() {
        Boot.start()
        Boot.signIn()
        val fm = main().supportFragmentManager
        val repo = IPlaylistRepository.getService()
        assertTrue(Boot.run { repo.createPlaylist("Camping", "{\"videoIds\":[\"v02\"]}") })
        val made = Boot.run { repo.getPlaylistAddList(VideoSource.ofVideoId("v02")) }.value!!.optionItemList.single { it.title == "Camping" }

        IPlaylistComponent.component.openAddToPlaylistDialog(VideoSource.ofVideoId("v03"), fm)
        turn { fm.fragments.any { it is PlaylistAddDialog } }
        val panel = fm.fragments.filterIsInstance<PlaylistAddDialog>().single()
        // once loaded, the panel shows the user's playlists; a tap on one's row adds the video
        fun row() = views(panel.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Camping" }
        turn { row() != null }
        row()!!.performClick()
        val videos = { Boot.run { repo.getPlaylistInfo("https://www.youtube.com/playlist?list=${made.id}", "") }.realData!!.videoList.map { it.id } }
        turn { videos().contains("v03") }
        assertEquals(listOf("v02", "v03"), videos())
    }

    /** The panel's "new playlist" tapped before its list has loaded is ignored instead of crashing. */
    @Test fun newPlaylistBeforeTheListLoadsDoesNothing() {
        PlaylistAddViewModel().apply { source = VideoSource.ofVideoId("v03") }.createPlaylist()
    }
}
