/*
 * Sends like and dislike requests for a video on the given scope. When the repository returns a
 * rating state, it records the action, adjusts the cached counts on the video and on every related
 * entry PlayerInfoManager finds, then emits the video id on updateFlow. Both actions follow the
 * same path, and counts are adjusted locally from the returned flags rather than refetched.
 */
package app.related

import app.history2.DataProvider
import app.history2.PlayerInfoManager
import app.history2.VideoRatingState
import app.response.createChannel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import playback.StreamInfo
import playlist.video.StreamUtils
import tracking.ActionTracker
import kotlin.math.max

@Suppress("DEPRECATION_ERROR")
class VideoActionsHandler(private val scope: CoroutineScope) {
    private val repository = DataProvider
    /**
     * A broadcast channel, so each collector of updateFlow receives every id sent after it starts
     * collecting.
     */
    private val updates: BroadcastChannel<String> = createChannel<String>()
    val updateFlow: Flow<String> = updates.asFlow()

    fun sendLike(info: StreamInfo, transmit: ILanvoTixTransmit) {
        // Nothing is sent when the info has no video detail.
        StreamUtils.videoDetailOf(info)?.let { detail ->
            scope.launch {
                val result = repository.likeVideo(detail)
                val value = result.value
                // A null result leaves counts untouched and emits no update.
                if (value == null) {
                    return@launch
                }
                ActionTracker.trackLike(transmit, value.isLiked)
                updateVoteCounts(info, value)
                val playerInfoManager = PlayerInfoManager.getDefault()
                playerInfoManager.findRelated(info).forEach { related ->
                    updateVoteCounts(related, value)
                }
                // Sent only after the video and all related copies are updated, so a listener
                // reads final counts.
                updates.send(info.id)
            }
        }
    }

    fun sendDislike(info: StreamInfo, transmit: ILanvoTixTransmit) {
        StreamUtils.videoDetailOf(info)?.let { detail ->
            scope.launch {
                val result = repository.dislikeVideo(detail)
                val value = result.value
                if (value == null) return@launch

                ActionTracker.trackDislike(transmit, value.disliked)
                updateVoteCounts(info, value)
                val playerInfoManager = PlayerInfoManager.getDefault()
                playerInfoManager.findRelated(info).forEach { related ->
                    updateVoteCounts(related, value)
                }
                updates.send(info.id)
            }
        }
    }

    /**
     * Applies the returned flags to one info's detail; a count moves only when its flag flips, so
     * applying the same state twice does not count twice.
     */
    private fun updateVoteCounts(it: StreamInfo, value: VideoRatingState.LikedState) {
        val videoDetail = StreamUtils.videoDetailOf(it)
        if (videoDetail == null) return

        if (videoDetail.isLiked != value.isLiked) {
            // Example: likeCount 10 and now liked gives 11; unliking at 0 gives -1, which is
            // clamped to 0.
            val newLikeCount = videoDetail.likeCount + if (value.isLiked) 1 else -1
            videoDetail.likeCount = max(0L, newLikeCount)
            videoDetail.isLiked = value.isLiked
        }
        // Dislike is checked separately, so one response that sets liked and clears disliked moves
        // both counts.
        if (videoDetail.isDisliked != value.disliked) {
            val newDislikeCount = videoDetail.dislikeCount + (if (value.disliked) 1 else -1)
            videoDetail.dislikeCount = max(0L, newDislikeCount)
            videoDetail.isDisliked = value.disliked
        }
    }
}
