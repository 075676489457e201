/*
 * Supplies a fixed placeholder row whose look comes entirely from its layout.
 */
package playlist.ui

import android.view.View
import app.playlist.binding.ImageBinding
import app.recycler.ViewBindingAdapter
import res.LayoutIds

class PlaceholderAdapter : ViewBindingAdapter<ImageBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.playlistPlaceholder
    }

    override fun createBinding(itemView: View): ImageBinding {
        return ImageBinding.bindView(itemView)
    }

    /**
     * Binding does nothing because the row shows no data from any model.
     */
    override fun bindView(
        binding: ImageBinding,
        position: Int,
        payloads: List<Any>
    ) {
    }
}
