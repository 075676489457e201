/*
 * A list row with a fixed layout and nothing to bind, which reports a show event on every window
 * attach. The EmptyPageEvent is built once per item from the history scene's transmit and the key,
 * so all attaches of this row share it.
 */
package listitems

import android.view.View
import app.history4.HistoryIds
import app.recycler.ViewBindingAdapter
import app.tracking5.EmptyPageEvent
import ad.scene.Scene
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import historybinding.HistoryInsideBinding

class HistoryInsideItem(key: String) : ViewBindingAdapter<HistoryInsideBinding>() {
    /**
     * It is created with the item rather than per bind, so rebinding keeps the same event object.
     */
    private val tracker = EmptyPageEvent(
        ILanvoTixTransmitManager.createTransmit(Scene.HistoryInside.sceneName),
        key
    )

    override fun getLayoutId(): Int = HistoryIds.historyInside

    override fun createBinding(itemView: View): HistoryInsideBinding {
        return HistoryInsideBinding.bind(itemView)
    }

    override fun bindView(
        binding: HistoryInsideBinding,
        position: Int,
        payloads: List<Any>
    ) {
    }

    override fun onBinding(binding: HistoryInsideBinding) {
        binding.unbind()
    }

    override fun onViewAttachedToWindow(viewHolder: ViewBindingAdapter.ViewBindingHolder<HistoryInsideBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        tracker.trackShow()
    }
}
