/*
 * Provides the channel sort control. bindView exposes this item to the layout as its listener and
 * builds a ChannelTabAdapter for the choices. loadSortTypes fills that adapter with the wrapped
 * sort options and shows a modal ListPopupWindow anchored on the given view. A choice dismisses
 * the popup, clears it, and forwards the choice to listener.onSortClick.
 */
package channel.items

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import app.dimen.dpToPxRounded
import app.recycler.ViewBindingAdapter
import app.ui.binding2.ChannelCardBaseBinding
import channel.items2.ChannelSortWrapper
import channel.items2.ChannelTabWrapper
import channel.ChannelConstants
import channel.tabs.ChannelTabAdapter
import com.ixvonex.module.channel_impl.ChannelEventListener

class ChannelSortItem(
    private val item: ChannelSortWrapper,
    val listener: ChannelEventListener
) : ViewBindingAdapter<ChannelCardBaseBinding>() {
    /**
     * Assigned in bindView. Calling loadSortTypes before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortTypeAdapter: ChannelTabAdapter
    /**
     * Non-null only while a popup has been shown and not yet dismissed through selection or
     * onBinding.
     */
    private var popupWindow: ListPopupWindow? = null

    override fun bindView(binding: ChannelCardBaseBinding, position: Int, payloads: List<Any>) {
        binding.item = item
        binding.listener = this
        // A new adapter is created on each bind, tied to the root view's context.
        sortTypeAdapter = ChannelTabAdapter(binding.root.context) {
            popupWindow?.dismiss()
            popupWindow = null
            listener.onSortClick(it)
        }
    }

    override fun createBinding(itemView: View): ChannelCardBaseBinding {
        return ChannelCardBaseBinding.bind(itemView)
    }

    fun loadSortTypes(view: View?) {
        // Rewraps every entry of item.item as a ChannelTabWrapper on each call, replacing the
        // adapter's previous list.
        sortTypeAdapter.replaceItems(item.item.map { ChannelTabWrapper(it) })
        showSortPopup(view)
    }

    fun showSortPopup(view: View?) {
        // A null anchor or one without a context skips showing, and popupWindow keeps its previous
        // value.
        if (view == null || view.context == null) return
        // An existing popup is reused and only re-anchored. A new one is modal, 185dp wide in
        // rounded pixels, and uses the adapter both as its list and as its click handler.
        val listPopupWindow = popupWindow ?: ListPopupWindow(view.context).apply {
            setAdapter(sortTypeAdapter)
            width = dpToPxRounded(185f)
            setDropDownGravity(Gravity.END)
            isModal = true
            setOnItemClickListener(sortTypeAdapter)
            setDropDownGravity(Gravity.START)
        }
        listPopupWindow.anchorView = view
        listPopupWindow.show()
        popupWindow = listPopupWindow
    }

    /**
     * Dismisses any open popup so it does not outlive the binding it was anchored to.
     */
    override fun onBinding(binding: ChannelCardBaseBinding) {
        super.onBinding(binding)
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun getLayoutId(): Int {
        return ChannelConstants.sortItem
    }
}
