/*
 * Static row inflated from the related_streams_empty layout; it carries no data, so bindView
 * changes nothing and every instance renders the same way.
 */
package app.video.detail

import android.view.View
import app.recycler.ViewBindingAdapter
import app.ui.binding.LinearContainerBindingBase
import free.tube.premium.dzapk.R

class PlaceholderItem : ViewBindingAdapter<LinearContainerBindingBase>() {

    override fun bindView(binding: LinearContainerBindingBase, position: Int, payloads: List<Any>) {
        // Nothing to do
    }

    override fun createBinding(itemView: View): LinearContainerBindingBase {
        return LinearContainerBindingBase.bind(itemView)
    }

    override fun getLayoutId(): Int = R.layout.related_streams_empty

}
