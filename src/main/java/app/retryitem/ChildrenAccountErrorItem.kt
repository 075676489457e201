/*
 * Shows a list error row with a retry button and an underlined link that opens the account screen.
 * bind fills the shared error_item layout and wires both clicks. Each click runs its action first
 * and then logs it through one lazily created ErrorPageEvent. onViewAttached logs a show each time
 * the row attaches, and onViewRecycled clears both listeners so a reused view holds no stale
 * callbacks.
 */
package app.retryitem

import android.graphics.Paint
import android.view.View
import app.analytics3.toBundle
import app.baselist.R
import app.databinding.ErrorItemBinding
import app.recycler.ViewBindingAdapter
import app.tracking5.ErrorPageEvent
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.account_interface.IAccountComponent

class ChildrenAccountErrorItem(
        private val transmit: ILanvoTixTransmit,
        private val resTitleText: Int = R.string.ActivityChildrenAccount_unlink_error,
        private val resRetryText: Int = R.string.parse_error_action,
        private val retryCall: () -> Unit,
) : ViewBindingAdapter<ErrorItemBinding>() {
    /**
     * Built on first use, then reused for every show and click event of this item.
     */
    private val tracker = lazy { ErrorPageEvent(getTransmit(), "first", "children") }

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
        binding.setOtherText(R.string.go_to_account)
        binding.tvRetry.setOnClickListener {
            retryCall()
            getTracker().trackClick()
        }
        binding.tvOtherClick.setOnClickListener {
            IAccountComponent.goToAccount(it.context, transmit.cloneAll().apply { from = "children_account_error" }.toBundle())
            getTracker().trackOtherClick()
        }
        // Assigns rather than adds the flag, so any other paint flags already on this view are
        // replaced by underline alone.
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
        // Clearing the listeners drops the recycled view's references to retryCall and to this
        // item.
        binding.tvRetry.setOnClickListener(null)
        binding.tvOtherClick.setOnClickListener(null)
    }

    override fun createBinding(itemView: View): ErrorItemBinding {
        return ErrorItemBinding.bind(itemView)
    }
}
