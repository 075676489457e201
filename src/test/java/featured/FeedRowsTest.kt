package featured

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.adapter.AdapterHost
import app.featured.FeaturedRepository
import app.proxy.VideoProxy
import app.recycler.BaseGroupAdapter
import app.ui.moves.AdapterConfig
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import free.tube.premium.dzapk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The list framework's rows (the registered item provider) over the home feed's videos. */
@RunWith(RobolectricTestRunner::class)
class FeedRowsTest {

    private fun bind(adapter: BaseGroupAdapter<ItemModel>, parent: FrameLayout, position: Int): ItemModel {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position, mutableListOf())
        return holder
    }

    @Test fun videoRowShowsTheVideoAndNotInterestedLeavesAnUndoRow() {
        // the real App's start unpacks and loads the host plug-in
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val video = PluginBoot.run { FeaturedRepository.requestHomeData(Refresh("featured")) }
            .realData.itemList!!.first() as BusinessVideoItem

        val row = IYtbItemProvider.createBigVideoItem(VideoProxy(video), ILanvoTixTransmitManager.createTransmit("featured"), false)
        val adapter = BaseGroupAdapter<ItemModel>()
        adapter.add(row)
        val parent = FrameLayout(app)
        val shown = bind(adapter, parent, 0).getRoot()
        assertEquals(video.title, shown.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        // "not interested": the row gives way to an undo row; undo puts the video back
        var undone = false
        (row as AdapterConfig).addUndo({ undone = true }, 0, adapter)
        val undoRow = adapter.getItem(0)
        assertTrue(undoRow is AdapterHost)
        bind(adapter, parent, 0).getRoot().findViewById<android.view.View>(R.id.btnUndo)!!.performClick()
        assertTrue(undone)
        (undoRow as AdapterHost).bindAdapter(0, adapter)
        assertSame(row, adapter.getItem(0))
        assertEquals(1, adapter.itemCount)
    }
}
