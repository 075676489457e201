/*
 * Maps each content kind to its lowercase string type value.
 */
package app.music

enum class ContentType(val type: String) {
    Video("video"),
    Playlist("playlist"),
    Channel("channel"),
    Mixes("mixes")
}
