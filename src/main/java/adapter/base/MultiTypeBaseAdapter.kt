/*
 * Lets one quick adapter show several item layouts by sending both view-type lookup and holder
 * creation through a single delegate that is supplied after construction.
 */
package adapter.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate as MultiTypeDelegate
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MultiTypeBaseAdapter<T : Any, VH : BaseViewHolder>(
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, VH>(0, data) {

    private var multiTypeDelegate: MultiTypeDelegate<T>? = null

    override fun getDefItemViewType(position: Int): Int {
        // Throws IllegalStateException if setMultiTypeDelegate was not called before the list
        // first asks for a view type; the delegate gets the whole data list and the position.
        val delegate = checkNotNull(getMultiTypeDelegate()) { "Please use setMultiTypeDelegate first!" }
        return delegate.getItemType(data, position)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val delegate = checkNotNull(getMultiTypeDelegate()) { "Please use setMultiTypeDelegate first!" }
        val resId = delegate.getLayoutId(viewType)
        return createBaseViewHolder(parent, resId)
    }

    fun getMultiTypeDelegate(): MultiTypeDelegate<T>? {
        return multiTypeDelegate
    }

    fun setMultiTypeDelegate(multiTypeDelegate: MultiTypeDelegate<T>) {
        this.multiTypeDelegate = multiTypeDelegate
    }

}
