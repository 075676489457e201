/*
 * Callbacks that QueuePlayer sends to its listeners. Every method has an empty default body, so
 * implementers override only the ones they need.
 */
package app.youtube.source

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

interface QueueListener {
    fun onEvents(player: Player, events: Player.Events) {}
    fun onQueueCleared() {}
    fun onQueueError(
        error: PlaybackException,
        queueItem: QueueItem?,
        index: Int?
    ) {
    }
}
