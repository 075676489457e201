/*
 * Holds one process-wide shared flow that carries floating-ball actions to every collector.
 */
package app.floatingball2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object FloatingBallBus {
    /**
     * No replay and 8 buffered slots with DROP_OLDEST, so tryEmit always succeeds and the oldest
     * pending action is lost when collectors lag.
     */
    private val flow: MutableSharedFlow<FloatingBallAction> = MutableSharedFlow(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun getFlow(): MutableSharedFlow<FloatingBallAction> {
        return flow
    }
}
