/*
 * A list row that shows a fixed layout with no data to bind, and reports a show event each time
 * its view is attached to the window. The ErrorPageEvent is built once per item from the history
 * scene's transmit, the "first" label and the key.
 */
package listitems

import android.view.View
import app.history4.HistoryIds
import app.recycler.ViewBindingAdapter
import app.tracking5.ErrorPageEvent
import ad.scene.Scene
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import historybinding.HistoryFirstBinding

class HistoryFirstItem(key: String) : ViewBindingAdapter<HistoryFirstBinding>() {
    private val tracker = ErrorPageEvent(
        ILanvoTixTransmitManager.createTransmit(Scene.HistoryInside.sceneName),
        "first",
        key
    )

    override fun getLayoutId(): Int = HistoryIds.historyFirst

    override fun createBinding(itemView: View): HistoryFirstBinding {
        return HistoryFirstBinding.bind(itemView)
    }

    override fun bindView(
        binding: HistoryFirstBinding,
        position: Int,
        payloads: List<Any>
    ) {
    }

    override fun onBinding(binding: HistoryFirstBinding) {
        binding.unbind()
    }

    override fun onViewAttachedToWindow(viewHolder: ViewBindingAdapter.ViewBindingHolder<HistoryFirstBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        // This fires on every attach, so a row that scrolls out and back in reports again.
        tracker.trackShow()
    }
}
