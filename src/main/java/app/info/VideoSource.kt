package app.info

/**
 * Source of a video, identified by its video id.
 */
sealed class VideoSource(val videoId: String) {
    /**
     * Wraps a bare video id; sealed keeps subclasses in this module and package.
     */
    class VideoIdSource(videoId: String) : VideoSource(videoId)
}
