/*
 * Recycler adapter delegate that creates a DalneLioBinding for the layout id from
 * LibraryBindingVariables. It binds no per-position data or payloads, so each row shows the layout
 * exactly as inflated.
 */
package ui.delegate

import android.view.View
import app.recycler.ViewBindingAdapter
import userassets.LibraryBindingVariables
import app.userassets.databinding.DalneLioBinding

class LayoutDelegate : ViewBindingAdapter<DalneLioBinding>() {
    override fun getLayoutId(): Int = LibraryBindingVariables.layoutId

    override fun bindView(binding: DalneLioBinding, position: Int, payloads: List<Any>) {
    }

    override fun createBinding(itemView: View): DalneLioBinding =
        DalneLioBinding.inflate(itemView)

}
