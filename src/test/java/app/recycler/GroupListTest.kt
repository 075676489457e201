package app.recycler

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.expandable.ExpandableLoopGroup
import click.AdapterItem
import click.ItemModel
import click.PlaylistItemList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

private fun View.label() = (this as android.view.ViewGroup).getChildAt(1) as TextView
private fun ItemModel.label() = getRoot().label()

/** Groups flattened into rows by the grouped adapter, shown in a RecyclerView, and their changes passed up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupListTest {

    private class TextRow(val text: String) : AdapterItem<ItemModel>() {
        override fun getLayoutRes() = free.tube.premium.dzapk.R.layout.layout_item_channel_about_desc
        override fun bindViewHolder(viewHolder: ItemModel, position: Int) {
            viewHolder.label().text = text
        }
    }

    private fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).label().text.toString() }
    }

    @Test
    fun nestedGroupsAreShownAsRowsAndTheirChangesReachTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        val adapter = BaseGroupAdapter<ItemModel>()
        list.adapter = adapter

        val header = TextRow("header")
        val loop = ExpandableLoopGroup(header, true).apply {
            add(TextRow("one"))
            add(TextRow("two"))
        }
        val more = click.ExpandableGroup(TextRow("more")).apply { add(TextRow("hidden")) }
        val section = PlaylistItemList(listOf(TextRow("top")))
        section.add(loop)
        section.add(more)
        val tail = TextRow("tail")
        adapter.update(listOf(section, tail))
        shadowOf(Looper.getMainLooper()).idle()

        // The loop group shows its children first and its header last.
        assertEquals(listOf("top", "one", "two", "header", "more", "tail"), shown(list))
        assertEquals(5, adapter.getAdapterPosition(tail))
        assertEquals(section, adapter.getGroupAtAdapterPosition(4))

        // Opening a group inserts its children below it; the change goes up through the section.
        more.onToggleExpanded()
        assertEquals(listOf("top", "one", "two", "header", "more", "hidden", "tail"), shown(list))

        section.removeItem(section.getGroup(0))
        adapter.remove(tail)
        assertEquals(listOf("one", "two", "header", "more", "hidden"), shown(list))
    }
}
