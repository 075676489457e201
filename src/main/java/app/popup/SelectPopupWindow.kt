package app.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

/**
 * A drop-down list of choices anchored to a view (the player's quality and speed menus): one
 * item is checked, a tap selects an item and closes the list.
 */
class SelectPopupWindow(context: Context, private val anchorView: View) : PopupWindow(context) {

    interface PopupListener {
        fun onItemSelected(position: Int)
        fun onPopupShown()
        fun onPopupDismissed()
    }

    private var listener: PopupListener? = null
    private val adapter = ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_single_choice)
    private val list = ListView(context).apply {
        choiceMode = ListView.CHOICE_MODE_SINGLE
        adapter = this@SelectPopupWindow.adapter
        setOnItemClickListener { _, _, position, _ ->
            listener?.onItemSelected(position)
            dismissPopup()
        }
    }

    init {
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setOnDismissListener { listener?.onPopupDismissed() }
    }

    fun setListener(listener: PopupListener) {
        this.listener = listener
    }

    /** Shows the labels with the one at selection checked (-1 checks none). */
    fun setItems(labels: List<CharSequence>, selection: Int) {
        adapter.clear()
        adapter.addAll(labels)
        list.clearChoices()
        if (selection in labels.indices) {
            list.setItemChecked(selection, true)
        }
    }

    fun showPopup() {
        if (isShowing) return
        showAsDropDown(anchorView)
        listener?.onPopupShown()
    }

    fun dismissPopup() {
        if (isShowing) dismiss()
    }
}
