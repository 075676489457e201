/*
 * Keeps the state of a more-options dialog for the view layer to observe and write, and does no
 * setup on first creation. Two observable boolean fields reach the overlay interface through its
 * dismiss and cancel getters. The other members are public flows: event flows carry one-shot
 * signals, and state flows hold the latest value for any collector.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import app.ui.overlay.OverlayStateSource
import app.playeroptions.OptionsTimerEntity
import com.ixvonex.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.ObservableField

class MoreOptionsDialogViewModel : PageViewModel(), OverlayStateSource {
    override fun onFirstCreate() {
    }

    val expandedFlag = ObservableField(false)

    /**
     * Returns the field object itself, so any write to expandedFlag reaches whoever observes
     * dismiss.
     */
    override fun observeDismiss(): ObservableField<Boolean> {
        return expandedFlag
    }

    val collapsedFlag = ObservableField(false)

    override fun observeCancel(): ObservableField<Boolean> {
        return collapsedFlag
    }
    /**
     * Has no replay and one extra buffer slot that drops the oldest value when full. This means
     * tryEmit never suspends or fails, and a collector that starts late misses earlier emits. Two
     * emits with no collector leave only the second.
     */
    val shownEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds only the last value, and setting the same value again emits nothing.
     */
    val shownState = MutableStateFlow(false)

    val dismissEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val dismissState = MutableStateFlow(false)

    val refreshEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshState = MutableStateFlow(false)

    val clickEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val titleState = MutableStateFlow<String?>(null)
    val loadingState = MutableStateFlow(false)
    val subtitleState = MutableStateFlow<String?>(null)
    val messageEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val itemsState = MutableStateFlow<List<String>?>(null)
    val toggleEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val countState = MutableStateFlow(0)
    val navigationEvents = MutableSharedFlow<OptionsTimerEntity?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigationState = MutableStateFlow<OptionsTimerEntity?>(null)
    val durationState = MutableStateFlow(0L)
}
