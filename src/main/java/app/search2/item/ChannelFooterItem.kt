package app.search2.item

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.baselist.R
import app.databinding.ErrorItemBinding
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/**
 * Written for the build: the search result list's footer row (no result, or a blacklisted word):
 * a title and one button that runs retryCall. stateTag names the state on the button's tag.
 */
class ChannelFooterItem(
    val transmit: ILanvoTixTransmit,
    private val title: Int,
    private val buttonTitle: Int,
    private val buttonTitleColor: Int,
    private val buttonStyle: Int,
    val stateTag: String,
    private val retryCall: () -> Unit,
) : ViewBindingAdapter<ErrorItemBinding>() {

    override fun bind(binding: ErrorItemBinding, position: Int, payloads: List<Any>) {
        binding.setTitleText(title)
        binding.setRetryText(buttonTitle)
        binding.tvRetry.setTextColor(ContextCompat.getColor(binding.root.context, buttonTitleColor))
        binding.tvRetry.setTypeface(Typeface.DEFAULT, buttonStyle)
        binding.tvRetry.tag = stateTag
        binding.tvRetry.setOnClickListener { retryCall() }
    }

    override fun getLayoutId(): Int = R.layout.error_item

    override fun onViewRecycled(binding: ErrorItemBinding) {
        binding.tvRetry.setOnClickListener(null)
    }

    override fun createBinding(itemView: View): ErrorItemBinding = ErrorItemBinding.bind(itemView)
}
