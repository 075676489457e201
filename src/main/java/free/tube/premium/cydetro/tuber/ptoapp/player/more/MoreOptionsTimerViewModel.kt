package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.view.View
import app.flexbox.SelectableItemEvent
import app.playeroptions.OptionsTimerEntity
import com.ixvonex.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lifecycle.ObservableField

class MoreOptionsTimerViewModel : PageViewModel(), SelectableItemEvent<OptionsTimerEntity> {


    override val timerOptionsLiveData: ObservableField<List<OptionsTimerEntity>> =
        ObservableField<List<OptionsTimerEntity>>()
    override val selectedOptions: ObservableField<Set<OptionsTimerEntity>> =
        ObservableField<Set<OptionsTimerEntity>>()

    /**
     * With no replay, a new collector never re-handles an old selection. One extra slot with
     * DROP_OLDEST means tryEmit never fails, and only the latest pending click is kept.
     */
    val selectionFlow: MutableSharedFlow<OptionsTimerEntity?> = MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun onItemClick(itemView: View, itemEntity: OptionsTimerEntity?) {
        super.onItemClick(itemView, itemEntity)
        // Non-suspending emit from the click handler. When nothing is collecting, the item is
        // dropped.
        selectionFlow.tryEmit(
                itemEntity
        )
    }

    override fun getEventVariableId(): Int {
        return super.getEventVariableId()
    }

    override fun getItemVariableId(): Int {
        return super.getItemVariableId()
    }

    override fun getFragmentManagerVariableId(): Int {
        return super.getFragmentManagerVariableId()
    }

    override fun getPitchVariableId(): Int {
        return super.getPitchVariableId()
    }
}
