/*
 * Shows a dropdown of title actions anchored to a view inside a fragment. The ListPopupWindow is
 * kept in an AutoClearedValue tied to the fragment's view lifecycle. It is reused across calls
 * while that view lives and is dismissed when the view is destroyed. OptionsAdapter both renders
 * the rows and serves as the item click listener, and it dismisses the popup before passing the
 * chosen item on.
 */
package app.alvidex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
import com.ixvonex.util.lifecycle.AutoClearedValue
import app.dimen.dpToPxInt
import app.dimen.dpToPxRounded
import resources.LayoutIds

class TitleActionMenu(
    private val fragment: Fragment
) {
    private val popupWindowHolder = AutoClearedValue(
        valueType = ListPopupWindow::class,
        fragment = fragment,
        clearOnDestroyView = true,
        onClear = { dismiss() }
    )
    /**
     * Writes go through AutoClearedValue.setValue; reading this property throws when nothing is
     * held, so reads use peekValue instead.
     */
    private var lastOptionsPopupWindow by popupWindowHolder

    fun showOptionsMenu(
        options: List<BusinessTitleActionItem>,
        anchor: View,
        onOptionClick: (BusinessTitleActionItem) -> Unit
    ) {
        // Returns silently when there is nothing to show, or when the fragment is detached or has
        // no view.
        if (options.isEmpty() || fragment.context == null || fragment.view == null) return
        val ctx = fragment.requireContext()
        val adapter = OptionsAdapter(ctx) {
            // Dismisses before the callback runs; peekValue is null once the view lifecycle is
            // destroyed.
            popupWindowHolder.peekValue()?.dismiss()
            onOptionClick(it)
        }
        adapter.replaceItems(options)
        val popupWindow = popupWindowHolder.peekValue() ?: ListPopupWindow(fragment.requireContext())
        popupWindow.apply {
            // Width is 292dp capped at the screen width minus 24dp. If 292dp converts to 876px and
            // 24dp to 72px, a 1080px screen gets 876px and a 720px screen gets 648px.
            val maxWidth = dpToPxRounded(292F).coerceAtMost(fragment.resources.displayMetrics.widthPixels - dpToPxInt(24F))
            setContentWidth(maxWidth)
            setDropDownGravity(Gravity.END)
            // The negative offset lifts the popup 16dp up over the anchor.
            setVerticalOffset(-dpToPxInt(16F))
            setModal(true)
            setAdapter(adapter)
            setOnItemClickListener(adapter)
        }
        popupWindow.setAnchorView(anchor)
        popupWindow.show()
        lastOptionsPopupWindow = popupWindow
    }


    class OptionsAdapter(
        context: Context,
        private val onItemClick: (BusinessTitleActionItem) -> Unit
    ) : ArrayAdapter<BusinessTitleActionItem>(context, 0), AdapterView.OnItemClickListener {

        private val inflater = LayoutInflater.from(context)

        fun replaceItems(items: List<BusinessTitleActionItem>) {
            // Clears without notifying, then addAll notifies once, so the swap causes a single
            // change notification.
            setNotifyOnChange(false)
            clear()
            setNotifyOnChange(true)
            addAll(items)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The row layout must contain android.R.id.text1, or the non-null assertion below
            // throws.
            val convertView0 = convertView ?: inflater.inflate(LayoutIds.titleActionItem, parent, false)
            convertView0.findViewById<TextView>(android.R.id.text1)!!.text = getItem(position)?.title
            return convertView0
        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Ignores clicks at positions beyond the adapter's items.
            if (position >= count) return
            getItem(position)?.let(onItemClick)
        }
    }
}
