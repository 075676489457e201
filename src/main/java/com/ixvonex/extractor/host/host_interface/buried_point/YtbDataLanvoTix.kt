/*
 * Reports through the event tracker how many items a blacklist filter dropped from a list and
 * which ones, and also sends a repeat metric. ytbDataContrast compares a list before and after
 * filtering by the id each item maps to, then sends one ytb_data event whose fields depend on the
 * DataType.
 */
package com.ixvonex.extractor.host.host_interface.buried_point

import analytics.tracking.EventTracker

/**
 * @ClassName YtbDataLanvoTix
 */
object YtbDataLanvoTix : EventTracker {

    /**
     * The constructor's name parameter is not a property, so dataType.name below gives the
     * constant name, such as Video. The prefix marks ids of that kind inside Mixture lists.
     */
    enum class DataType(name: String, val prefix: String) {
        Video("video", "|video|"),
        Channel("channel", "|channel|"),
        Playlist("playlist", "|playlist|"),
        Mixture("mixture", "|mixture|")
    }

    fun <T> ytbDataContrast(
        originList: List<T>,
        filterList: List<T>,
        dataType: DataType,
        from: String,
        dataGetId: (T) -> String
    ) {
        // Equal sizes count as nothing removed, so no event is sent even if the contents differ. A
        // filtered list longer than the original is reported as filter_crash.
        if (originList.size == filterList.size) return
        if (originList.size < filterList.size) {
            log(
                "ytb_data",
                "type" to "filter_crash",
                "new_size" to filterList.size.toString(),
                "old_size" to originList.size.toString(),
            )
            return
        }
        val newSize = filterList.size
        val oldIds = originList.map { dataGetId.invoke(it) }
        val newIds = filterList.map { dataGetId.invoke(it) }
        // These are ids present before filtering but absent after it: old a,b,c and new a give
        // b,c. A removed id that appears twice is listed twice.
        val blidArray = oldIds.filter { !newIds.contains(it) }
        val extraArray = if (dataType == DataType.Mixture) {
            // The kind prefix is stripped from Mixture ids, so |video|x becomes x. Ids with no
            // known prefix appear in no field.
            val blVideoIds =
                blidArray.filter { it.startsWith(DataType.Video.prefix) }
                    .map { it.substring(DataType.Video.prefix.length) }
            val blChannelIds =
                blidArray.filter { it.startsWith(DataType.Channel.prefix) }
                    .map { it.substring(DataType.Channel.prefix.length) }
            val blPlaylistIds =
                blidArray.filter { it.startsWith(DataType.Playlist.prefix) }
                    .map { it.substring(DataType.Playlist.prefix.length) }
            arrayOf(
                "bl_ids" to (blVideoIds + blChannelIds + blPlaylistIds).joinToString(","),
                "bl_video_ids" to blVideoIds.joinToString(","),
                "bl_channel_ids" to blChannelIds.joinToString(","),
                "bl_playlist_ids" to blPlaylistIds.joinToString(","),
            )
        } else {
            arrayOf("bl_ids" to blidArray.joinToString(","))
        }
        log(
            "ytb_data",
            "type" to "blacklist",
            "refer" to from,
            "data_type" to dataType.name,
            "new_size" to newSize.toString(),
            *extraArray
        )
    }

    fun featuredRepeat(count: Int, size: Int, scale: Float) {
        log(
            "ytb_data",
            "type" to "repeat",
            "count" to count.toString(),
            "size" to size.toString(),
            "scale" to scale.toString(),
        )
    }
}
