package searchitem

import android.view.View
import app.recycler.ViewBindingAdapter
import app.search.databinding.ThumbnailItemBinding
import res.LayoutIdConstants

/**
 * A suggestion row of the search content page: a tap searches the word, the edit button puts it
 * into the search box.
 */
class SuggestionViewItem(
    val text: String,
    private val fill: (String) -> Unit,
    private val search: (String) -> Unit
) : ViewBindingAdapter<ThumbnailItemBinding>() {

    override fun getLayout(): Int = LayoutIdConstants.thumbnailItem

    override fun createBinding(itemView: View): ThumbnailItemBinding =
        ThumbnailItemBinding.bindThumbnailItem(itemView)

    override fun bindView(binding: ThumbnailItemBinding, position: Int, payloads: List<Any>) {
        binding.titleText.text = text
        binding.root.setOnClickListener { search(text) }
        binding.secondaryImage.setOnClickListener { fill(text) }
    }
}
