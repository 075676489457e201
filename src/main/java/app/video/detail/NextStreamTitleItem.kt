/*
 * Header row for the related_streams_header layout; its title view is set to GONE when showTitle
 * is false, so the row then takes no space for it.
 */
package app.video.detail

import android.view.View
import androidx.core.view.isGone
import app.recycler.ViewBindingAdapter
import app.ui.binding.NextStreamBinding
import free.tube.premium.dzapk.R

class NextStreamTitleItem(val showTitle: Boolean) : ViewBindingAdapter<NextStreamBinding>() {

    override fun bindView(binding: NextStreamBinding, position: Int, payloads: List<Any>) {
        binding.nextStreamTitle.isGone = !showTitle
    }

    override fun createBinding(itemView: View): NextStreamBinding {
        return NextStreamBinding.bind(itemView)
    }

    override fun getLayoutId() = R.layout.related_streams_header
}
