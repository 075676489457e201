/*
 * Turns a PlayQueue into a list of PlayQueueVideoItem rows, with one strategy per kind of queue. A
 * caller asks accepts first, then calls buildItems on a source that matched; buildItems does not
 * repeat the accepts check. DefaultStreamSource handles plain stream queues and marks the row at
 * the queue's current index. PlaylistStreamSource handles the queue of one specific playlist and
 * takes each row's live, duration and selected values from the matching playlist video.
 */
package app.playqueue.items

import app.playqueue.PlayQueue
import app.playqueue.PlaylistPlayQueue
import app.playqueue.StreamItem
import app.playqueue.StreamPlayQueue
import playlist.video.VideoDetailPlaylistInfo
import playlist.video.PlaylistVideoWrapper
import video.list.PlayQueueVideoItem

sealed class StreamItemSource {
    /**
     * Backs the base isEnabled, which DefaultStreamSource inherits; PlaylistStreamSource overrides
     * isEnabled instead.
     */
    private var enabled = false

    abstract fun accepts(playQueue: PlayQueue): Boolean
    abstract fun buildItems(
        playQueue: PlayQueue,
        listener: PlayQueueVideoItem.VideoItemListener
    ): List<PlayQueueVideoItem>

    open fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * These capability flags default to false; each subclass overrides only the ones it turns on.
     */
    open fun isSingleStream(): Boolean {
        return false
    }

    open fun isLiveInfo(): Boolean {
        return false
    }

    open fun isPlaylistBacked(): Boolean {
        return false
    }

    open fun isCollapsible(): Boolean {
        return false
    }

    object DefaultStreamSource : StreamItemSource() {
        override fun accepts(playQueue: PlayQueue): Boolean {
            return playQueue is StreamPlayQueue
        }

        override fun isSingleStream(): Boolean {
            return true
        }

        override fun isPlaylistBacked(): Boolean {
            return true
        }

        override fun buildItems(
            playQueue: PlayQueue,
            listener: PlayQueueVideoItem.VideoItemListener
        ): List<PlayQueueVideoItem> {
            // Hidden streams are dropped after indexing, so index matches the full queue index:
            // with stream 1 hidden, stream 2 keeps index 2.
            return playQueue.streams
                .mapIndexedNotNull { index, streamItem ->
                    if (streamItem.isHidden) return@mapIndexedNotNull null
                    // The selected flag is true only for the stream at playQueue.index, so a
                    // hidden current stream leaves no row selected.
                    PlayQueueVideoItem(
                        streamItem,
                        streamItem.isLive,
                        streamItem.durationText,
                        playQueue.index == index,
                        listener
                    )
                }
        }
    }

    class PlaylistStreamSource(
        val info: VideoDetailPlaylistInfo
    ) : StreamItemSource() {
        /**
         * Read once at construction, so isEnabled keeps this value, while isLiveInfo and
         * isCollapsible query info on each call.
         */
        private val liked = info.isLike

        override fun accepts(playQueue: PlayQueue): Boolean {
            // A playlist queue whose playlistId differs from info.id is rejected.
            return playQueue is PlaylistPlayQueue && playQueue.playlistId == info.id
        }

        override fun isEnabled(): Boolean {
            return liked
        }

        override fun isLiveInfo(): Boolean {
            return info.isLikeActionNeeded()
        }

        override fun isCollapsible(): Boolean {
            return info.isShareable()
        }

        override fun buildItems(
            playQueue: PlayQueue,
            listener: PlayQueueVideoItem.VideoItemListener
        ): List<PlayQueueVideoItem> {
            // Index the playlist videos by normalized URL so queue items can be matched to them.
            val infoMap = HashMap<String, PlaylistVideoWrapper>(info.videoList.size)
            info.videoList.forEach {
                it.run {
                    val originalUrl = StreamItem.normalizeMediaUrl(it.originalUrl)
                    // When two videos normalize to the same URL, the later one in videoList
                    // replaces the earlier one.
                    infoMap[originalUrl] = it
                }
            }

            // Rows follow the queue order, not videoList. For example, a queue [A, X, B] with
            // videoList [B, A] yields rows A then B. Hidden streams are not filtered out here.
            return playQueue.streams.mapNotNull {
                // The stream's originalUrl is used as stored, with no normalizing here, and a
                // stream with no matching playlist video is dropped.
                val matchedInfo = infoMap[it.originalUrl]
                matchedInfo?.let { matchedInfo1 ->
                    PlayQueueVideoItem(
                        it,
                        matchedInfo1.isLive,
                        matchedInfo1.duration,
                        matchedInfo1.isSelected,
                        listener
                    )
                }
            }
        }
    }
}
