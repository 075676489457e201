/*
 * Shows a count badge in a list item and keeps it current: bindView caches the binding and draws
 * the stored count, onStatusChanged saves a new count and redraws it, and onBinding clears the
 * cache and the click listener. Counts above 99 show as "99+"; zero or below shows as empty text.
 */
package app.badge

import android.view.View
import app.activation4.DownloadResources
import app.recycler.ViewBindingAdapter
import app.refresh.StatusListener
import com.ixvonex.module.download_interface.IDownloadComponent
import downloadbinding.LayoutDownloadGroupBinding as BadgeItemBinding

internal class BadgeBinder : ViewBindingAdapter<BadgeItemBinding>(), StatusListener {

    /**
     * One shared, stateless listener; a tap calls IDownloadComponent.gotoDownload().
     */
    private object DownloadClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            IDownloadComponent.gotoDownload()
        }
    }

    private var binding: BadgeItemBinding? = null
    var count = 0
        private set

    override fun getLayoutId(): Int =
        DownloadResources.badgeLayout

    override fun createBinding(itemView: View): BadgeItemBinding {
        return BadgeItemBinding.bind(itemView)
    }

    override fun bindView(binding: BadgeItemBinding, position: Int, payloads: List<Any>) {
        this.binding = binding
        binding.root.setOnClickListener(DownloadClickListener)
        updateBadge(count, binding)
    }

    override fun onBinding(binding: BadgeItemBinding) {
        this.binding = null
        binding.root.setOnClickListener(null)
    }

    /**
     * With no cached binding this does nothing, and bindView draws the saved count later.
     */
    fun updateBadge(count: Int, binding: BadgeItemBinding? = this.binding) {
        binding?.numText = when {
            count > 99 -> "99+"
            count > 0 -> "$count"
            else -> ""
        }
    }

    override fun onStatusChanged(value: Int) {
        count = value
        updateBadge(count)
    }

}
