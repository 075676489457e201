/*
 * Stores a VideoSource in a Bundle as a string payload plus an int type tag under two derived
 * keys, and reads it back; putSource and getSource must keep the same tag numbers.
 */
package bundlesource

import android.os.Bundle
import media.source.VideoSource

/**
 * For prefix "src" the keys are "src.data" and "src.type".
 */
fun dataKey(prefix: String) = "$prefix.data"
fun typeKey(prefix: String) = "$prefix.type"

fun Bundle.putSource(key: String, source: VideoSource) {
    when (source) {
        is VideoSource.UrlSource -> {
            putString(dataKey(key), source.videoUrl)
            putInt(typeKey(key), 0)
        }
        is VideoSource.VideoIdSource -> {
            putString(dataKey(key), source.videoId)
            putInt(typeKey(key), 1)
        }
        is VideoSource.PlaylistIdSource -> {
            putString(dataKey(key), source.playlistId)
            putInt(typeKey(key), 2)
        }
    }
}

fun Bundle.getSource(key: String): VideoSource? {
    // A missing type key gives -1, so the result is null; a known tag with no data string falls
    // back to an empty payload.
    return when(getInt(typeKey(key), -1)) {
        0 -> VideoSource.ofUrl(
            getString(dataKey(key)) ?: ""
        )
        1 -> VideoSource.ofVideoId(
            getString(dataKey(key)) ?: ""
        )
        2 -> VideoSource.ofPlaylistId(
            getString(dataKey(key)) ?: ""
        )
        else -> null
    }
}
