/*
 * Play queue of individual streams, built either from a whole queue or from just its current item.
 * Equality adds the history index to the base comparison, and loadIndex gives a position only once
 * the queue is large.
 */
package app.playqueue

class StreamPlayQueue private constructor(items: List<StreamItem>, index: Int) : PlayQueue(index, items) {
    companion object {
        @JvmStatic
        fun fromCurrentItem(playQueue: PlayQueue): StreamPlayQueue {
            // listOfNotNull gives an empty queue when the source has no current item.
            return StreamPlayQueue(listOfNotNull(playQueue.currentItem()), 0)
        }

        @JvmStatic
        fun fromQueue(playQueue: PlayQueue): StreamPlayQueue {
            return StreamPlayQueue(playQueue.streams(), playQueue.index())
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is StreamPlayQueue &&
            historyIndex() == other.historyIndex() &&
            super.equals(other)
    }

    override fun isPlaylist(): Boolean {
        return true
    }

    override fun loadIndex(): Int {
        // With at least 400 streams past the offset, index 5 gives 25 and index 30 gives 0;
        // smaller queues give -1.
        val total = size() - streamsOffset()
        if (total >= 400) {
            return if (index() > 20) 0 else (index() + 20)
        }
        return -1
    }

    override fun dispose() {
        // nothing to dispose
    }
}
