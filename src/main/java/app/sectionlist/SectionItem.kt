package app.sectionlist

import android.view.View
import app.recycler.ViewBindingAdapter
import app.settings.binding.TwoTextBinding
import app.settings.item2.SummaryItemBean
import settings3.ItemClickListener
import settings3.ItemLayout
import app.util.LayoutDirectionUtils

class SectionItem(
    private val section: String,
    private val content: String,
    private val listener: ItemClickListener
) : ViewBindingAdapter<TwoTextBinding>() {

    override fun getLayoutRes(): Int = ItemLayout.sectionItem

    override fun bindView(binding: TwoTextBinding, position: Int, payloads: List<Any>) {
        binding.tvTitle.text = section
        binding.tvContent.text = LayoutDirectionUtils.format(content)
        binding.tvTitle.setOnClickListener(ToggleContentClickListener(binding))
        binding.tvContent.setOnLongClickListener {
            listener.onItemLongClick(it, position, SummaryItemBean(0, content))
        }
    }

    override fun createBinding(itemView: View): TwoTextBinding = TwoTextBinding.bind(itemView)

    // Shows or hides the content when the title is tapped.
    class ToggleContentClickListener(private val binding: TwoTextBinding) : View.OnClickListener {

        override fun onClick(view: View) {
            val visible = binding.tvContent.visibility == View.VISIBLE
            binding.tvContent.visibility = if (visible.not()) View.VISIBLE else View.GONE
        }
    }
}
