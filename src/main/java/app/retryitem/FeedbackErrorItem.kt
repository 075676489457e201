/*
 * Shows a parse-failure error row with a retry button and an underlined feedback link, using the
 * shared error_item layout. bind sets the texts and wires both clicks. Each click acts first and
 * then logs through a single lazily built ErrorPageEvent. Attaching the view logs a show every
 * time, and recycling clears the listeners.
 */
package app.retryitem

import android.graphics.Paint
import android.view.View
import app.baselist.R
import app.databinding.ErrorItemBinding
import app.recycler.ViewBindingAdapter
import app.tracking5.ErrorPageEvent
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.feedback_interface.IFeedbackManager

class FeedbackErrorItem(
        private val transmit: ILanvoTixTransmit,
        private val resTitleText: Int = R.string.failed_to_load_title_1,
        private val resRetryText: Int = R.string.parse_error_action,
        private val retryCall: () -> Unit,
) :
        ViewBindingAdapter<ErrorItemBinding>() {
    /**
     * Built on first access and shared by all show and click events of this item.
     */
    private val tracker = lazy { ErrorPageEvent(getTransmit(), "first", "parse_fail") }

    fun getTracker() = tracker.value

    fun getRetryCall(): () -> Unit {
        return retryCall
    }

    fun getTransmit(): ILanvoTixTransmit {
        return transmit
    }

    override fun bind(binding: ErrorItemBinding, position: Int, payloads: List<Any>) {
        binding.setTitleText(resTitleText)
        binding.setRetryText(resRetryText)
        binding.setOtherText(R.string.feedback)
        binding.tvRetry.setOnClickListener {
            retryCall()
            getTracker().trackClick()
        }
        binding.tvOtherClick.setOnClickListener {
            // Opens feedback with the same parse_fail key that the tracker uses.
            IFeedbackManager.openFeedback(it.context, "parse_fail")
            getTracker().trackOtherClick()
        }
        // Plain assignment replaces any other paint flags with underline only.
        binding.tvOtherClick.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun getLayoutId(): Int {
        return R.layout.error_item
    }

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<ErrorItemBinding>) {
        super.onViewAttached(viewHolder)
        getTracker().trackShow()
    }

    override fun onViewRecycled(binding: ErrorItemBinding) {
        binding.unbind()
        // Removing listeners keeps recycled views from still calling into this item.
        binding.tvRetry.setOnClickListener(null)
        binding.tvOtherClick.setOnClickListener(null)
    }

    override fun createBinding(itemView: View): ErrorItemBinding {
        return ErrorItemBinding.bind(itemView)
    }
}
