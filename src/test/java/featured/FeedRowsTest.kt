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
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.BR
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import listbinding.VideoSmallItemBinding
import listitems.SearchBarItem
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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

    /** The list module's row layouts bind through its registered mapper: the row shows the video, a tap goes to the item event. */
    @Test fun listModuleRowBindsThroughItsMapper() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        repeat(200) { if (!File(app.filesDir, "vresources/hf_10501002.jar").exists()) Thread.sleep(10) }
        val video = PluginBoot.run { FeaturedRepository.requestHomeData(Refresh("featured")) }
            .realData.itemList!!.first() as BusinessVideoItem
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app), R.layout.layout_video_small_item, FrameLayout(app), false)
        assertTrue(binding is VideoSmallItemBinding)
        val tapped = mutableListOf<IBusinessVideo>()
        binding.setVariable(BR.itemEvent, object : IItemEvent {
            override fun clickVideoItem(view: View, video: IBusinessVideo, lanvoTixTransmit: ILanvoTixTransmit) { tapped += video }
            override fun clickVideoMore(view: View, video: IBusinessVideo, transmit: ILanvoTixTransmit, notInterestedAction: (() -> Unit)?) = Unit
            override fun clickVideoItem(view: View, url: String, title: String, thumbnailUrl: String, lanvoTixTransmit: ILanvoTixTransmit) = Unit
        })
        binding.setVariable(BR.item, video)
        binding.executePendingBindings()
        assertEquals(video.title, (binding as VideoSmallItemBinding).title.text.toString())
        assertTrue(binding.subtitle.text.startsWith(video.channelName))
        binding.root.performClick()
        assertEquals(listOf<IBusinessVideo>(video), tapped)
    }

    /** The history list's search row: the clear button shows while there is text, Enter sends the trimmed query, clear empties the field. */
    @Test fun historySearchRowSendsTheTrimmedQuery() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sent = mutableListOf<String>()
        val adapter = BaseGroupAdapter<ItemModel>()
        adapter.add(SearchBarItem("") { sent += it })
        val root = bind(adapter, FrameLayout(app), 0).getRoot()
        val field = root.findViewById<EditText>(R.id.etSearch)!!
        val clear = root.findViewById<View>(R.id.tvClear)!!
        assertEquals(View.GONE, clear.visibility)
        field.setText("  cats ")
        assertEquals(View.VISIBLE, clear.visibility)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf("cats"), sent)
        clear.performClick()
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, clear.visibility)
    }

    /** The keyboard's search action (no key event) sends the query. */
    @Test fun historySearchRowSearchesOnTheKeyboardAction() {
        val sent = mutableListOf<String>()
        val adapter = BaseGroupAdapter<ItemModel>()
        adapter.add(SearchBarItem("") { sent += it })
        val app = ApplicationProvider.getApplicationContext<Application>()
        val field = bind(adapter, FrameLayout(app), 0).getRoot().findViewById<EditText>(R.id.etSearch)!!
        field.setText("cats")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("cats"), sent)
    }
}
