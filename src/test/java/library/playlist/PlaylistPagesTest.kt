package library.playlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import localbackend.LocalBackend
import org.junit.After
import java.nio.file.Files
import androidx.recyclerview.widget.RecyclerView
import app.library.adapters.MyPlaylistHeadItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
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
import android.widget.EditText
import app.playlist.add.PlaylistAddDialog
import app.playlist.add.PlaylistOptionItem2
import playlist.create.PlaylistCreateFragment
import playlist.detail.PlaylistDetailFragment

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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun turn(done: () -> Boolean) {
        repeat(400) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /**
     * The library's playlists row comes from the registered playlist component, and a playlist
     * holding a video opens on its page: title, the play row, the count and the video's row.
     */
    @Test fun playlistOpensWithItsVideos() {
        Boot.start()
        Boot.signIn()
        assertTrue(IPlaylistComponent.userAssetEntrance is MyPlaylistHeadItem)
        val repo = IPlaylistRepository.getService()
        assertTrue(Boot.run { repo.createPlaylist("Road trip", "{\"videoIds\":[\"v01\"]}") })
        val id = Boot.run { repo.getPlaylistAddList(VideoSource.ofVideoId("v01")) }.value!!
            .optionItemList.single { it.title == "Road trip" }.id

        val screen = main()
        val page = PlaylistDetailFragment.newInstance(
            ILanvoTixTransmitManager.createTransmit("library"),
            "https://www.youtube.com/playlist?list=$id", "Road trip"
        )
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(free.tube.premium.dzapk.R.id.recyclerView)!!
        turn { (list.adapter?.itemCount ?: 0) >= 4 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(texts(list).toString(), texts(list).contains("Road trip"))
    }

    /**
     * A new playlist is made on its create page (the typed title, the create button) holding the
     * video; the add-to-playlist panel then adds a second video to it by its row.
     */
    @Test fun videoGoesIntoANewPlaylistThenTheAddPanelAddsAnother() {
        Boot.start()
        Boot.signIn()
        val fm = main().supportFragmentManager
        val repo = IPlaylistRepository.getService()
        val options = { Boot.run { repo.getPlaylistAddList(VideoSource.ofVideoId("v02")) }.value!! }
        PlaylistCreateFragment.newInstance(VideoSource.ofVideoId("v02"), options().createParams).dispatchShow()
        turn { fm.fragments.any { it is PlaylistCreateFragment } }
        val create = fm.fragments.filterIsInstance<PlaylistCreateFragment>().single().requireView()
        create.findViewById<EditText>(free.tube.premium.dzapk.R.id.playlist_create_name)!!.setText("Camping")
        create.findViewById<TextView>(free.tube.premium.dzapk.R.id.playlist_create_ok)!!.performClick()
        turn { options().optionItemList.any { it.title == "Camping" } }
        val made = options().optionItemList.single { it.title == "Camping" }
        assertTrue(made.isContains)

        IPlaylistComponent.component.openAddToPlaylistDialog(VideoSource.ofVideoId("v03"), fm)
        turn { fm.fragments.any { it is PlaylistAddDialog } }
        val panel = fm.fragments.filterIsInstance<PlaylistAddDialog>().single()
        turn { panel.vm.items.value?.any { (it as PlaylistOptionItem2).name == "Camping" } == true }
        val row = panel.vm.items.value!!.map { it as PlaylistOptionItem2 }.single { it.name == "Camping" }
        panel.vm.onItemClick(panel.requireView(), row)
        val videos = { Boot.run { repo.getPlaylistInfo("https://www.youtube.com/playlist?list=${made.id}", "") }.realData!!.videoList.map { it.id } }
        turn { videos().contains("v03") }
        assertEquals(listOf("v02", "v03"), videos())
    }
}
