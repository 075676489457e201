package searchitem

import android.view.View
import app.recycler.ViewBindingAdapter
import app.search.databinding.ItemCardBinding
import res.LayoutIdConstants

/**
 * A history row of the search content page: a tap searches the word, the edit button puts it
 * into the search box, a long press asks to remove it from the history.
 */
class TextViewItem(
    val text: String,
    private val fill: (String) -> Unit,
    private val search: (String) -> Unit,
    private val ask: (String) -> Unit
) : ViewBindingAdapter<ItemCardBinding>() {

    override fun getLayout(): Int = LayoutIdConstants.itemCard

    override fun createBinding(itemView: View): ItemCardBinding = ItemCardBinding.bindItemCard(itemView)

    override fun bindView(binding: ItemCardBinding, position: Int, payloads: List<Any>) {
        binding.cardTitleText.text = text
        binding.root.setOnClickListener { search(text) }
        binding.cardSecondaryImage.setOnClickListener { fill(text) }
        binding.root.setOnLongClickListener { ask(text); true }
    }
}
