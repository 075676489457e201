/*
 * Holds the caption page's state: the list to display, a set of selected captions, and a flow that
 * reports the text of a chosen caption to MoreOptionsCaptionFragment, which relays it to the
 * options dialog.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.view.View
import app.flexbox.SelectableItemEvent
import app.playeroptions.CaptionEntity
import com.ixvonex.extractor.host.host_interface.BR
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MoreOptionsCaptionViewModel : PageViewModel(), SelectableItemEvent<CaptionEntity> {
    val captionList = ObservableField<List<CaptionEntity>>()
    val selectedCaptions = ObservableField<Set<CaptionEntity>>()
    /**
     * No replay and a one-slot buffer that drops the oldest value, so tryEmit never fails and only
     * collectors active at emission time receive the text.
     */
    val captionSelectionFlow = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)


    // the item layouts bind their entity as `data`
    override val itemVariableId: Int get() = BR.data

    override fun onItemViewClick(view: View, item: CaptionEntity) {
        super.onItemViewClick(view, item)
        // Emits on every bind, not only on a tap.
        captionSelectionFlow.tryEmit(item.text)
    }
}
