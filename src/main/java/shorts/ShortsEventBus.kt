/*
 * Shared flows for shorts screens; events keeps no replay and one buffer slot that drops the
 * oldest value, so an emit never waits.
 */
package shorts

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 短视频事件总线
 */
object ShortsEventBus {


    val events = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val loadingState = MutableStateFlow(false)

    val refreshState = MutableStateFlow(false)

}
