/*
 * Holds the timer page's option list and selection set as observable fields. Item clicks become
 * emissions on a shared flow that the page fragment collects.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.view.View
import app.flexbox.SelectableItemEvent
import app.playeroptions.OptionsTimerEntity
import com.ixvonex.extractor.host.host_interface.BR
import com.ixvonex.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lifecycle.ObservableField

class MoreOptionsTimerViewModel : PageViewModel(), SelectableItemEvent<OptionsTimerEntity> {


    val timerOptionsLiveData: ObservableField<List<OptionsTimerEntity>> =
        ObservableField<List<OptionsTimerEntity>>()
    val selectedOptions: ObservableField<Set<OptionsTimerEntity>> =
        ObservableField<Set<OptionsTimerEntity>>()

    /**
     * With no replay, clicks made while nothing collects are lost. The single extra slot with
     * DROP_OLDEST lets tryEmit succeed without suspending, and a slow collector gets the newest
     * click.
     */
    val selectionFlow: MutableSharedFlow<OptionsTimerEntity?> = MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun onItemViewClick(itemView: View, itemEntity: OptionsTimerEntity) {
        super.onItemViewClick(itemView, itemEntity)
        // The result of tryEmit is ignored.
        selectionFlow.tryEmit(
                itemEntity
        )
    }

    override val eventVariableId: Int
        get() = super.eventVariableId

    /**
     * Each item view binds its entity to the data variable.
     */
    override val itemVariableId: Int
        get() = BR.data

    override val fragmentManagerVariableId: Int
        get() = super.fragmentManagerVariableId

    override val pitchVariableId: Int
        get() = super.pitchVariableId
}
