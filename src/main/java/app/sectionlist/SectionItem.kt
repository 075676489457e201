/*
 * Binds a list row that shows a section title above its content text. Tapping the title shows or
 * hides the content, and long-pressing the content passes it to the listener.
 */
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
        binding.titleView.text = section
        binding.summaryView.text = LayoutDirectionUtils.format(content)
        // A new toggle listener is set on every bind, so a recycled row always toggles the summary
        // of its current binding.
        binding.titleView.setOnClickListener(ToggleContentClickListener(binding))
        binding.summaryView.setOnLongClickListener {
            // The listener's result is returned from the long-click lambda, so it decides whether
            // the long click counts as consumed.
            listener.onItemLongClick(it, position, SummaryItemBean(0, content))
        }
    }

    override fun createBinding(itemView: View): TwoTextBinding = TwoTextBinding.inflate(itemView)

    // Shows or hides the content when the title is tapped.
    class ToggleContentClickListener(private val binding: TwoTextBinding) : View.OnClickListener {

        override fun onClick(view: View) {
            // Anything other than VISIBLE, including INVISIBLE, counts as hidden, and the next tap
            // makes it VISIBLE.
            val visible = binding.summaryView.visibility == View.VISIBLE
            binding.summaryView.visibility = if (visible.not()) View.VISIBLE else View.GONE
        }
    }
}
