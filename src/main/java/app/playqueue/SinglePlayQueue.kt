package app.playqueue

import playback.StreamInfo
import playback.StreamInfoItem

/** A queue opened for one stream; autoplay may append related streams to it. */
class SinglePlayQueue private constructor(items: List<StreamItem>) : PlayQueue(0, items) {

    constructor(info: StreamInfo?) : this(listOfNotNull(info?.let { StreamItem(it) }))

    constructor(item: StreamInfoItem) : this(listOf(StreamItem(item)))

    companion object {
        /** A queue of the given queue's current item alone (empty without one). */
        @JvmStatic
        fun from(queue: PlayQueue): SinglePlayQueue = SinglePlayQueue(listOfNotNull(queue.currentItem()))
    }

    override fun isPlaylist(): Boolean = false

    override fun dispose() {
        // nothing to dispose
    }
}
