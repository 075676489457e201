/*
 * List adapter for the channel tab picker that draws each ChannelTabWrapper as a title plus a
 * selected mark. It forwards clicks to the given callback once it is set as the list's
 * OnItemClickListener.
 */
package channel.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import channel.items2.ChannelTabWrapper
import channel.ChannelConstants
import channel.ContainerIds

class ChannelTabAdapter(context: Context, private val onItemClick: (ChannelTabWrapper) -> Unit) :
    ArrayAdapter<ChannelTabWrapper>(context, 0),
    AdapterView.OnItemClickListener {

    private val inflater = LayoutInflater.from(context)

    fun replaceItems(list: List<ChannelTabWrapper>) {
        // Notifications are off only during clear, so only addAll notifies and the list is not
        // redrawn empty in between.
        setNotifyOnChange(false)
        clear()
        setNotifyOnChange(true)
        addAll(list)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(ChannelConstants.tabItemLayout, parent, false)

        // Both views are looked up null-safely, so a layout missing either id still renders.
        view.findViewById<TextView>(ContainerIds.tabTitle)?.apply {
            text = getItem(position)?.title
        }

        view.findViewById<View>(ContainerIds.tabSelectedMark)?.apply {
            visibility = if (getItem(position)?.isSelected == true) View.VISIBLE else View.GONE
        }

        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position with no item is ignored.
        onItemClick(getItem(position) ?: return)
    }
}
