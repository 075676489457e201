package music

import app.debug2.DebugConfig
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.music.MusicFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import music.charts.ui.VideoItem2
import org.robolectric.RuntimeEnvironment
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.module.music_impl.MusicViewModel
import com.ixvonex.module.music_impl.sub_page.viewmodel.MusicChartsViewModel
import com.ixvonex.module.music_impl.sub_page.viewmodel.MusicHomeViewModel
import com.ixvonex.module.music_impl.sub_page.viewmodel.NewReleasesViewModel
import com.ixvonex.module.music_interface.IMusicComponent
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The music tab: the registered component hands MainActivity the music page; its three pages load from the replacement. */
@RunWith(RobolectricTestRunner::class)
class MusicTabTest {

    @Test fun musicTabShowsShelvesReleasesAndCharts() {
        Boot.start()
        DebugConfig.pageEnabled.set(true)
        DebugConfig.textSetting.set("BR")
        assertEquals(MusicFragment::class.java, IMusicComponent.getMusicEntranceClass())
        assertEquals(3, MusicViewModel().tabs.size)

        val home = MusicHomeViewModel()
        val shelves = PluginBoot.run { home.request(true) }
        assertEquals(200, shelves.code)
        assertTrue(shelves.data.orEmpty().isNotEmpty())
        val releases = PluginBoot.run { NewReleasesViewModel().requestNewReleases(true) }
        assertTrue(releases.data.orEmpty().isNotEmpty())
        val charts = PluginBoot.run { MusicChartsViewModel().request(true) }
        assertTrue(charts.data.orEmpty().isNotEmpty())

        // A song row of the charts binds through the music module's mapper: its title and its rank.
        val video = PluginBoot.run { IYtbDataService.featured.requestFeatured(Refresh("featured_page"), "") }
            .realData!!.itemList!!.first() as IBusinessVideo
        val row = VideoItem2(video, ILanvoTixTransmitManager.createTransmit())
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(row.getLayout(), FrameLayout(RuntimeEnvironment.getApplication()), false)
        val holder = row.createViewHolder(view)
        row.bindItem(holder, 2)
        holder.binding.executePendingBindings()
        assertEquals(video.title, holder.binding.titleView.text.toString())
        assertEquals("3", holder.binding.metaView.text.toString())
    }
}
