package click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of one list row ([AdapterItem]); knows the item it shows while bound.
 */
open class ItemModel(root: View) : RecyclerView.ViewHolder(root) {

    /** The row bound to this holder, null while unbound. */
    var item: AdapterItem<*>? = null

    fun getRoot(): View = itemView
}
