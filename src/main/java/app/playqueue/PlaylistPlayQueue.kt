/*
 * Play queue bound to one playlist id, built from playlist details or from a single video, and
 * refreshed in place when newer details arrive. Because it implements FixedPlayQueue, the helper
 * never appends related streams to it. Equality adds the playlist id and history index to the base
 * comparison. updatePlaylistInfo is synchronized and keeps playback on the same video by finding
 * the current item again in the new list before resetting the streams.
 */
package app.playqueue

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import playlist.video.asVideoDetailPlaylistInfo
import kotlin.math.max

class PlaylistPlayQueue private constructor(
    val playlistId: String,
    var title: String,
    var channelName: String,
    val contentType: String,
    items: List<StreamItem>,
    index: Int
) : PlayQueue(index, items), FixedPlayQueue {

    companion object {
        @JvmStatic
        fun fromPlaylistDetail(info: IBusinessPlaylistDetail): PlaylistPlayQueue {
            val mappedPlaylist = info.asVideoDetailPlaylistInfo()
            val id = mappedPlaylist.id
            val title = mappedPlaylist.title
            val channel = mappedPlaylist.channelName
            val contentType = mappedPlaylist.contentType
            val items: MutableList<StreamItem> = ArrayList(mappedPlaylist.videoList.size)
            for (video in mappedPlaylist.videoList) {
                items.add(StreamItem(video))
            }
            // A negative selected index is clamped to 0, so playback starts at the first video.
            val startIndex = mappedPlaylist.indexOfSelectedVideo().coerceAtLeast(0)
            return PlaylistPlayQueue(id, title, channel, contentType, items, startIndex)
        }

        @JvmStatic
        fun fromVideo(playlistId: String, video: IBusinessVideo): PlaylistPlayQueue {
            // Builds a one-video queue with an empty title and channel name; updatePlaylistInfo
            // fills these in later, only while they are still empty.
            return PlaylistPlayQueue(
                playlistId = playlistId,
                title = "",
                channelName = "",
                contentType = "playlistInfo",
                items = listOf(StreamItem(video)),
                index = 0
            )
        }
    }

    /**
     * Two playlist queues are equal only with the same id, the same history index and base
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is PlaylistPlayQueue &&
            playlistId == other.playlistId &&
            historyIndex() == other.historyIndex() &&
            super.equals(other)
    }

    @Synchronized
    fun updatePlaylistInfo(info: IBusinessPlaylistDetail): Boolean {
        val mappedPlaylist = info.asVideoDetailPlaylistInfo()
        // Details for a different playlist are ignored and report false.
        if (playlistId != mappedPlaylist.id) {
            return false
        }
        // Existing title and channel name are kept; only empty ones are filled from the details.
        if (title.isEmpty()) {
            title = info.title
        }
        if (channelName.isEmpty()) {
            channelName = info.channelName
        }

        // Locate the current item again in the refreshed video list
        val currentItem = currentItem()
        // Starts from the selected index; if that slot holds the current video's id but a
        // different originalUrl, the index moves to the entry with a matching originalUrl, keeping
        // the old index when none matches.
        var updatedIndex = mappedPlaylist.indexOfSelectedVideo()
        if (currentItem != null) {
            val updatedCurrentVideo = mappedPlaylist.videoList.getOrNull(updatedIndex)
            if (updatedCurrentVideo != null
                && updatedCurrentVideo.id == currentItem.id
                && updatedCurrentVideo.originalUrl != currentItem.originalUrl) {
                updatedIndex = mappedPlaylist.videoList.indexOfFirst {
                    currentItem.matchesOriginalUrl(it.originalUrl)
                }.takeIf { index -> index >= 0 } ?: updatedIndex
            }

            // When no index is known, the fallbacks match originalUrl, then url, then id; a result
            // still negative becomes 0 below.
            if (updatedIndex < 0) {
                updatedIndex = mappedPlaylist.videoList.indexOfFirst {
                    currentItem.matchesOriginalUrl(it.originalUrl)
                }
            }

            if (updatedIndex < 0) {
                updatedIndex = mappedPlaylist.videoList.indexOfFirst {
                    it.url == currentItem.url
                }
            }

            if (updatedIndex < 0) {
                updatedIndex = mappedPlaylist.videoList.indexOfFirst {
                    it.id == currentItem.id
                }
            }
        }

        val updatedStreams: MutableList<StreamItem> = ArrayList(mappedPlaylist.videoList.size)
        for (video in mappedPlaylist.videoList) {
            updatedStreams.add(StreamItem(video))
        }

        // The items are replaced by fresh StreamItem wrappers, and max keeps the start index
        // non-negative.
        return resetStreams(updatedStreams, max(0, updatedIndex))
    }

    override fun isPlaylist(): Boolean {
        return true
    }

    override fun dispose() {
        // nothing
    }
}
