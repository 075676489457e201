/*
 * Holds one recently watched video's display fields, watched percentage and update time.
 */
package data.recent

data class LocalRecent(
    val id: String,

    val url: String,
    val title: String,
    val duration: String,
    val thumbnailUrl: String,
    val channelName: String,

    val percentWatched: Int,

    val updateTime: Long
)
