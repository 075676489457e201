/*
 * Models a video's origin as a playlist id, a video id or a URL. The JvmStatic factory methods let
 * Java callers create each case as a static call.
 */
package media.source

sealed class VideoSource {

    companion object Factory {
        @JvmStatic
        fun ofPlaylistId(playlistId: String) = PlaylistIdSource(playlistId)

        @JvmStatic
        fun ofVideoId(videoId: String) = VideoIdSource(videoId)

        @JvmStatic
        fun ofUrl(videoUrl: String) = UrlSource(videoUrl)

    }

    class PlaylistIdSource(val playlistId: String) : VideoSource()

    class VideoIdSource(val videoId: String) : VideoSource()

    class UrlSource(val videoUrl: String) : VideoSource()
}
