/*
 * An empty placeholder row: it inflates its layout, binds no data, and only unbinds the binding in
 * onBinding, so any two instances behave alike.
 */
package listitems

import android.view.View
import app.history4.HistoryIds
import app.recycler.ViewBindingAdapter
import historybinding.PlaceholderBinding

class PlaceholderItem : ViewBindingAdapter<PlaceholderBinding>() {
    override fun getLayoutId(): Int = HistoryIds.placeholder

    override fun createBinding(itemView: View): PlaceholderBinding {
        return PlaceholderBinding.bind(itemView)
    }

    override fun bindView(
        binding: PlaceholderBinding,
        position: Int,
        payloads: List<Any>
    ) {
    }

    override fun onBinding(binding: PlaceholderBinding) {
        binding.unbind()
    }
}
