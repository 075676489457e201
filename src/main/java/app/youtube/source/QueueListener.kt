package app.youtube.source

import vb.j2_2
import vb.n2_2

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
interface QueueListener {
    fun onEvents(player: n2_2, events: n2_2.d_2) {}
    fun onQueueCleared() {}
    fun onQueueError(
        error: j2_2,
        queueItem: QueueItem?,
        index: Int?
    ) {
    }
}
