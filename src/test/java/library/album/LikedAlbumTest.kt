package library.album

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.debug2.DebugConfig
import collection.album.CollectedAlbumDelegate
import collection.album.SignInPromptDelegate
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.album_impl.page.album_collected.CollectedAlbumViewModel
import com.ixvonex.module.album_interface.IAlbumComponent
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playlist.options.PlaylistOptions
import playlist.options.PlaylistOptions.addShareOption
import playlist.options.PlaylistOptions.filterDefaultOptions

@RunWith(RobolectricTestRunner::class)
class LikedAlbumTest {

    /**
     * With the music tab on, the library offers the albums entrance; an album of the music tab's
     * new releases, added to the library from its options, is then listed on the liked-albums page.
     */
    @Test fun likedMusicAlbumShowsAmongLibraryAlbums() {
        Boot.start()
        Boot.signIn()
        DebugConfig.pageEnabled.set(true)
        DebugConfig.textSetting.set("BR")
        assertTrue(IAlbumComponent.getUserAssetAlbumEntrance() is SignInPromptDelegate)

        val album = Boot.run { IYtbDataService.musicAlbums.requestMusicAlbums(false) }.realData!!.itemList!!.first()
        val options = album.addShareOption().filterDefaultOptions()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Fragment()
        screen.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        PlaylistOptions.OptionClickListener(host, options, album, ILanvoTixTransmitManager.createTransmit())
            .onClick(AlertDialog.Builder(screen).create(), options.indexOfFirst { it.type == "LIBRARY_ADD" })

        // The liked-albums page (the entrance's screen) lists it, and its row shows the album.
        val page = CollectedAlbumViewModel()
        var rows: List<Any> = emptyList()
        repeat(100) { if (rows.isEmpty()) rows = Boot.run { page.loadCollectedAlbums("") }.data.orEmpty() }
        val row = rows.single() as CollectedAlbumDelegate
        assertEquals(album.url, row.album.url)
        val view = LayoutInflater.from(screen).inflate(row.layout, FrameLayout(screen), false)
        val holder = row.createViewHolder(view)
        row.bindItem(holder, 0)
        holder.binding.executePendingBindings()
        assertEquals(album.title, holder.binding.titleView.text.toString())
    }
}
