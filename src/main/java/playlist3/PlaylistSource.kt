/*
 * A playlist origin keyed by URL; the liked variant adds a liked flag.
 */
package playlist3

sealed class PlaylistSource(val playlistUrl: String) {
    class LikedPlaylistSource(playlistUrl: String, val liked: Boolean) :
        PlaylistSource(playlistUrl)
}
