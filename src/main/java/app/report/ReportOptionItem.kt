/*
 * Binds one report type entry into a list row. bindView hands the entity and the click listener to
 * the generated binding, and updateSelection lets a list mark the entry whose id matches.
 */
package app.report

import android.view.View
import app.feedback5.ReportTypeEntity
import app.recycler.ViewBindingAdapter
import feedback.binding.FeedbackFragmentBinding
import feedback.res.ViewTypes

@Suppress("UsePropertyAccessSyntax")
class ReportOptionItem(
	private val item: ReportTypeEntity,
	private val listener: OnItemClickListener
) : ViewBindingAdapter<FeedbackFragmentBinding>() {
	
	override fun getLayout(): Int {
		return ViewTypes.feedback_report_item
	}
	
	override fun bindView(binding: FeedbackFragmentBinding, position: Int, payloads: List<Any>) {
		binding.viewModel = item
		binding.handler = listener
	}
	
	/**
	 * Redraws only on change. With selectedId "b", a selected entry with id "a" is cleared and
	 * notified, while an entry that is already unselected is left alone.
	 */
	fun updateSelection(selectedId: String) {
		val isSelect = item.id == selectedId
		if (item.isSelected != isSelect) {
			item.isSelected = isSelect
			notifyChanged()
		}
	}
	
	interface OnItemClickListener {
		fun onItemClick(view: View, item: ReportTypeEntity)
	}
	
	override fun createBinding(itemView: View): FeedbackFragmentBinding {
		return FeedbackFragmentBinding.bind(itemView)
	}
}
