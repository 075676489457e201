package app.ui.moves

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

object PreviewPlayerHelper {

    /**
     * Capacity 1; offer returns false rather than suspending when buffers are full.
     */
    private val events = BroadcastChannel<Event>(1)

    fun getEvents(): Flow<Event> = events.asFlow()

    fun post() {
        events.offer(Event.Cleared)
    }
}
