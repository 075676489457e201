/*
 * Renders one day-header row: the day text given at construction is written into the binding on
 * every bind, and onBinding unbinds the binding when the row is released.
 */
package listitems

import android.view.View
import app.history4.HistoryIds
import app.recycler.ViewBindingAdapter
import historybinding.DayHeaderBinding

class DayHeaderItem(private val dayText: String) : ViewBindingAdapter<DayHeaderBinding>() {
    override fun getLayoutId(): Int = HistoryIds.dayHeader

    override fun createBinding(itemView: View): DayHeaderBinding {
        return DayHeaderBinding.bind(itemView)
    }

    override fun bindView(
        binding: DayHeaderBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.dayText = dayText
    }

    override fun onBinding(binding: DayHeaderBinding) {
        binding.unbind()
    }
}
