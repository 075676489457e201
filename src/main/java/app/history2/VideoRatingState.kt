/*
 * Rating state for one video URL, with separate liked and disliked flags.
 */
package app.history2

sealed class VideoRatingState(val videoUrl: String) {
    class LikedState(
        videoUrl: String,
        val isLiked: Boolean,
        val disliked: Boolean
    ) : VideoRatingState(videoUrl)
}
