/*
 * Static helpers that decide which play queue a player should use for a stream and how a new queue
 * combines with the current one. resolvePlayQueue chooses between the player's queue, the caller's
 * queue and a freshly built single or playlist queue. mergeQueues then combines the chosen queue
 * with the existing one and reports whether the result differs. appendNextStreams and
 * refreshPlaylist update a queue once stream details arrive. mergeInto and appendStreams do the
 * actual insertion, append or replacement, and indexOfItem locates an item through progressively
 * looser matches.
 */
package app.playqueue

import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer
import playback.StreamInfo
import playback.StreamInfoItem
import playlist.video.StreamUtils

object PlayQueueHelper {
    @JvmStatic
    fun indexOfItem(queue: PlayQueue, item: StreamItem): Int {
        // Identity check first: if the item is the very object at the current position, the
        // current index is returned without scanning the list.
        if (queue.currentItem() === item) {
            return queue.index()
        }

        // indexOf relies on StreamItem equality; if that misses, the loops below compare
        // originalUrl, then url, then id, each returning its first hit, so -1 comes back only when
        // all four lookups fail.
        val indexById = queue.streams().indexOf(item)
        if (indexById >= 0) {
            return indexById
        }

        var indexByOriginal = -1
        for (i in queue.streams().indices) {
            if (queue.streams()[i].originalUrl == item.originalUrl) {
                indexByOriginal = i
                break
            }
        }
        if (indexByOriginal >= 0) {
            return indexByOriginal
        }

        var indexByUrl = -1
        for (i in queue.streams().indices) {
            if (queue.streams()[i].url == item.url) {
                indexByUrl = i
                break
            }
        }
        if (indexByUrl >= 0) {
            return indexByUrl
        }

        var indexById2 = -1
        for (i in queue.streams().indices) {
            if (queue.streams()[i].id == item.id) {
                indexById2 = i
                break
            }
        }
        return indexById2
    }

    @JvmStatic
    fun appendNextStreams(queue: PlayQueue?, info: StreamInfo, relatedQueueMode: Int) {
        // Queues implementing FixedPlayQueue, such as PlaylistPlayQueue, never get related streams
        // appended.
        if (queue is FixedPlayQueue) {
            return
        }

        // Acts only when the current index is the last position before the streams offset, e.g.
        // size 10, offset 0, index 9; a null queue does nothing.
        if (queue != null && queue.index() == (queue.size() - queue.streamsOffset() - 1)) {
            val currentItem = queue.currentItem()
            // Skips details that belong to a different stream than the one now at the current
            // position.
            if (currentItem == null || !currentItem.matchesInfo(info)) {
                return
            }

            val lastItem = queue.endItem()
            // Mode 2 appends nothing and only moves the index to the last item, if there is one.
            if (relatedQueueMode == 2) {
                if (lastItem != null) {
                    queue.setIndex(queue.size() - 1)
                }
            } else {
                // createQueueFromInfo builds a one-item auto-play queue from the first
                // StreamInfoItem in info.items, or returns null.
                val nextQueue = createQueueFromInfo(info, queue)
                if (nextQueue == null) {
                    if (lastItem != null) {
                        queue.setIndex(queue.size() - 1)
                    }
                } else if (lastItem == null || !lastItem.isSameAs(nextQueue.getItemAt(0))) {
                    queue.append(nextQueue.streams())
                }
            }
        }
    }

    @JvmStatic
    fun resolvePlayQueue(
        player: BasePlayer?,
        queue: PlayQueue?,
        info: StreamInfo?
    ): PlayQueue? {
        var next: PlayQueue? = queue
        val playerQueue = player?.playQueue
        val detail = StreamUtils.toWrapper(info)
        // Without stream info, a caller-supplied queue is returned unchanged.
        if (info == null && queue != null) {
            return next
        }

        // Playlist case: the player's queue is reused first, then the caller's queue, each only
        // when it has the same playlist id and its current item matches this info.
        if (detail != null && detail.playlistInfo != null && detail.hasPlaylistVideos()) {
            if (playerQueue is PlaylistPlayQueue) {
                if (playerQueue.playlistId == detail.playlistInfo!!.id) {
                    val currentPlayerItem = playerQueue.currentItem()
                    if (currentPlayerItem != null && currentPlayerItem.matchesInfo(info)) {
                        return playerQueue
                    }
                }
            }
            if (next is PlaylistPlayQueue) {
                if (next.playlistId == detail.playlistInfo!!.id) {
                    val currentNextItem = next.currentItem()
                    if (currentNextItem != null && currentNextItem.matchesInfo(info)) {
                        // Only the reused caller queue gets its title and channel name refreshed;
                        // the player's queue is returned as is.
                        next.title = detail.playlistInfo!!.title
                        next.channelName = detail.channelName
                        return next
                    }
                }
            }

            // A player in stream mode ignores the playlist and gets a single-item queue; otherwise
            // a playlist queue starts at the detail's selected video.
            next = if (playerQueue is StreamPlayQueue) {
                SinglePlayQueue(info)
            } else {
                PlaylistPlayQueue.fromPlaylistDetail(detail.playlistInfo!!)
            }
        } else {
            // Non-playlist case: the caller's queue is kept if its current item already matches,
            // otherwise the info is wrapped in a new SinglePlayQueue.
            if (next != null) {
                val currentNextItem = next.currentItem()
                if (currentNextItem != null && currentNextItem.matchesInfo(info)) {
                    return next
                }
            }
            next = SinglePlayQueue(info)
        }
        return next
    }

    @JvmStatic
    fun isQueueChanged(player: BasePlayer, url: String?, queue: PlayQueue?): Boolean {
        val currentQueue = player.playQueue
        // With no player queue the result is false; with a candidate queue the two current items
        // are compared, otherwise the player's current item is compared with url and a missing
        // item counts as changed.
        if (currentQueue == null) {
            return false
        }
        if (queue != null) {
            return !StreamItem.isSameStream(queue.currentItem(), currentQueue.currentItem())
        }
        val currentItem = currentQueue.currentItem()
        return currentItem == null || !currentItem.matchesOriginalUrl(url)
    }

    /**
     * Returns the queue to use together with a flag that is false when mqueue is kept without its
     * streams changing and true when it is replaced or its streams change.
     */
    @JvmStatic
    fun mergeQueues(
        mqueue: PlayQueue?,
        newPlayQueue: PlayQueue,
        mergeSinglePlayItem: Boolean,
        mergePlayNow: Boolean,
        autoPlay: Boolean,
        reverse: Boolean
    ): Pair<PlayQueue?, Boolean> {
        if (mqueue === newPlayQueue) {
            return mqueue to false
        }

        // Equal multi-item queues keep mqueue and only sync its index to the new one.
        if (newPlayQueue.size() > 1 && mqueue != null && mqueue == newPlayQueue) {
            if (mqueue.index() != newPlayQueue.index()) {
                mqueue.syncIndex(newPlayQueue.index())
            }
            return mqueue to false
        }

        // A stream queue absorbs new items unless a playlist arrives, which replaces it.
        if (mqueue is StreamPlayQueue) {
            if (newPlayQueue is PlaylistPlayQueue) {
                return newPlayQueue to true
            }
            return mqueue to mergeInto(mqueue, newPlayQueue, reverse, mergePlayNow)
        } else if (mqueue is PlaylistPlayQueue) {
            if (newPlayQueue is PlaylistPlayQueue) {
                // A new playlist queue replaces the current playlist queue whether or not the ids
                // match.
                return if (mqueue.playlistId == newPlayQueue.playlistId) {
                    newPlayQueue to true
                } else {
                    newPlayQueue to true
                }
            } else if (autoPlay) {
                val streamQueue = StreamPlayQueue.fromQueue(mqueue)
                mergeInto(streamQueue, newPlayQueue, reverse, mergePlayNow)
                return streamQueue to true
            }
            return newPlayQueue to true
        } else if (autoPlay && mqueue == null) {
            return StreamPlayQueue.fromQueue(newPlayQueue) to true
        } else if (autoPlay && mqueue != null) {
            val streamQueue = StreamPlayQueue.fromCurrentItem(mqueue)
            mergeInto(streamQueue, newPlayQueue, reverse, mergePlayNow)
            return streamQueue to true
        } else if (mergeSinglePlayItem && mqueue is SinglePlayQueue) {
            return mqueue to appendStreams(mqueue, newPlayQueue, mergePlayNow)
        }
        return newPlayQueue to true
    }

    @JvmStatic
    fun refreshPlaylist(queue: PlayQueue?, info: StreamInfo) {
        // Only a playlist queue whose id matches the info's playlist is refreshed.
        if (queue is PlaylistPlayQueue) {
            val detail = StreamUtils.toWrapper(info)
            if (detail != null && detail.playlistInfo != null && detail.hasPlaylistVideos()) {
                val playlistId = detail.playlistInfo!!.id
                if (playlistId == queue.playlistId) {
                    queue.updatePlaylistInfo(detail.playlistInfo!!)
                }
            }
        }
    }

    fun mergeInto(
        queue: PlayQueue,
        nqueue: PlayQueue,
        reverse: Boolean,
        mergePlayNow: Boolean
    ): Boolean {
        // Only the first new item is inspected; an empty new queue changes nothing and returns
        // false.
        val nItem = nqueue.getItemAt(0)
        if (nItem != null) {
            // Play-now of a single item that is already current is a no-op.
            if (mergePlayNow && nqueue.size() == 1 && StreamItem.isSameStream(queue.currentItem(), nItem)) {
                return false
            }
            if (reverse || mergePlayNow) {
                // Reverse or play-now inserts the new streams at the current index; play-now then
                // shifts the index with offsetIndex(1).
                queue.insertStreams(queue.index(), nqueue.streams())
                if (mergePlayNow) {
                    queue.offsetIndex(1)
                }
            } else {
                // Otherwise the new streams go after the last item.
                queue.append(nqueue.streams())
            }
            return true
        }
        return false
    }

    fun createQueueFromInfo(info: StreamInfo, queue: PlayQueue?): PlayQueue? {
        // Null or empty items give null; otherwise the first StreamInfoItem wins and other item
        // types are skipped.
        if (info.items == null || info.items.isEmpty()) {
            return null
        }
        for (it in info.items) {
            if (it is StreamInfoItem) {
                return createSingleQueue(it)
            }
        }
        return null
    }

    fun createSingleQueue(item: StreamInfoItem): SinglePlayQueue {
        val queue = SinglePlayQueue(item)
        // The !! expects a queue built from one item to have a current item; that item is flagged
        // for auto-play.
        queue.currentItem()!!.setAutoPlay(true)
        return queue
    }

    fun appendStreams(
        queue: PlayQueue,
        nqueue: PlayQueue,
        mergePlayNow: Boolean
    ): Boolean {
        var replaced = false
        val nItem = nqueue.getItemAt(0)
        if (nItem != null) {
            if (mergePlayNow && nqueue.size() == 1 && StreamItem.isSameStream(queue.currentItem(), nItem)) {
                return false
            }
            // next is the position right after the current item, e.g. index 3 in a queue of size 5
            // gives next 4, which equals size minus one.
            val next = queue.index() + 1
            // When one new item arrives and the last item, directly after the current one, is
            // already that stream, the list is kept and only play-now advances the index.
            if (nqueue.size() == 1 && next == queue.size() - 1 && StreamItem.isSameStream(queue.getItemAt(next), nItem)) {
                if (mergePlayNow) {
                    queue.offsetIndex(1)
                }
            } else {
                // Otherwise the whole stream list is replaced by the new queue's streams, and only
                // this path returns true.
                queue.replaceStreams(nqueue.streams())
                if (mergePlayNow) {
                    queue.offsetIndex(1)
                }
                replaced = true
            }
        }
        return replaced
    }
}
