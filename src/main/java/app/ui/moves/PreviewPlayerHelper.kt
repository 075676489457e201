package app.ui.moves

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object PreviewPlayerHelper {

    /**
     * Capacity 1; tryEmit returns false rather than suspending when buffers are full.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    fun events(): Flow<Event> = events

    fun stopPlaying() {
        events.tryEmit(Event.Cleared)
    }
}
