package stateitem

import android.view.View
import app.baselist.R
import app.databinding.ErrorItemBinding
import app.recycler.ViewBindingAdapter
import app.tracking5.EmptyPageEvent
import app.tracking5.ErrorPageEvent
import app.tracking5.LanvoTixEvent
import click.AdapterItem
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/** The state rows a paged list shows alone or as its footer (see app.paging2.PageLceViewModel). */

/** First load: a spinner alone in the list. */
class LoadingItem : AdapterItem<ItemModel>() {
    override fun getLayoutId() = R.layout.loading_item
}

/** Footer while the next page loads. */
class Refresher : AdapterItem<ItemModel>() {
    override fun getLayoutId() = R.layout.load_more_footer
}

/** A row with a title and a retry text; a tap on the retry text calls [callback] and is tracked. */
abstract class RetryStateItem(
    private val titleText: Int,
    private val retryText: Int,
    private val callback: () -> Unit,
) : ViewBindingAdapter<ErrorItemBinding>() {
    abstract val tracker: LanvoTixEvent

    override fun bind(binding: ErrorItemBinding, position: Int, payloads: List<Any>) {
        binding.setTitleText(titleText)
        binding.setRetryText(retryText)
        binding.setOtherText(0)
        binding.tvRetry.setOnClickListener {
            callback()
            tracker.trackClick()
        }
    }

    override fun getLayoutId() = R.layout.error_item

    override fun onViewAttached(viewHolder: ViewBindingHolder<ErrorItemBinding>) {
        super.onViewAttached(viewHolder)
        tracker.trackShow()
    }

    override fun onViewRecycled(binding: ErrorItemBinding) {
        binding.tvRetry.setOnClickListener(null)
    }

    override fun createBinding(itemView: View) = ErrorItemBinding.bind(itemView)
}

/** The first page came back empty. */
class EmptyItem(transmit: ILanvoTixTransmit, callback: () -> Unit) :
    RetryStateItem(R.string.empty_list_title, R.string.parse_error_action, callback) {
    override val tracker by lazy { EmptyPageEvent(transmit, "first") }
}

/** The first page failed. */
class ErrorItem(transmit: ILanvoTixTransmit, callback: () -> Unit) :
    RetryStateItem(R.string.network_error_title, R.string.parse_error_action, callback) {
    override val tracker by lazy { ErrorPageEvent(transmit, "first", "network") }
}

/** Footer after a failed next page; retry asks for that page again. */
class LoadMoreErrorItem(transmit: ILanvoTixTransmit, callback: () -> Unit) :
    RetryStateItem(0, R.string.load_more_failed, callback) {
    override val tracker by lazy { ErrorPageEvent(transmit, "load_more", "network") }
}
