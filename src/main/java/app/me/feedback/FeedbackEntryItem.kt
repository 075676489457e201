/*
 * Provides a fixed-id feedback row. A click opens feedback from the view's activity, passing
 * "MeActivity", and then runs the caller's callback.
 */
package app.me.feedback

import android.view.View
import app.ext.getActivity
import app.recycler.ViewBindingAdapter
import com.ixvonex.module.feedback_interface.IFeedbackManager
import feedback.ViewTypes
import feedback.binding.FeedbackItemBinding

class FeedbackEntryItem(val clickCall: () -> Unit) :
    ViewBindingAdapter<FeedbackItemBinding>() {
    override fun getItemId(): Long =
        -1110324869L
    override fun getLayout(): Int =
        ViewTypes.FEEDBACK_ENTRY

    override fun createBinding(itemView: View): FeedbackItemBinding {
        return FeedbackItemBinding.inflate(itemView)
    }

    override fun bind(binding: FeedbackItemBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener {
            // When no activity can be found from the view's context, feedback is not opened, but
            // the callback still runs.
            it.context.getActivity()?.apply {
                IFeedbackManager.openFeedback(this, "MeActivity")
            }
            clickCall()
        }
    }

    override fun unbind(binding: FeedbackItemBinding) {
        super.unbind(binding)
        binding.root.setOnClickListener(null)
    }
}
