/*
 * Builds a library snapshot from JSON: two total counts kept as strings, plus history,
 * watch-later, liked-video and playlist lists. convertFromJson reads the fields from the object
 * that content() returns. Each named array is mapped element by element through the matching item
 * converter. Null converter results are dropped. A null input or a null content() result gives
 * null. A missing array gives an empty list instead.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

data class BusinessLibrary(
    override val watchLaterTotalCount: String,
    override val likeTotalCount: String,
    override val historyList: List<IBusinessVideo>,
    override val watchLaterList: List<IBusinessVideo>,
    override val playlistList: List<IBusinessPlaylist>,
    override val likeList: List<IBusinessVideo>,
) : IBusinessLibrary {
    companion object {
        fun convertFromJson(data: JsonObject?): IBusinessLibrary? {
            if (data == null) {
                return null
            }
            // Fields are read from this unwrapped object, not from data itself, so a payload
            // without content yields null even when data is non-null.
            val dataObject = data.content() ?: return null
            return BusinessLibrary(
                watchLaterTotalCount = dataObject.getString("watchLaterTotalCount"),
                likeTotalCount = dataObject.getString("likeTotalCount"),
                historyList = dataObject.getJsonArray("historyList")?.map {
                    // Converter results that are null are removed by filterNotNull, so a
                    // three-element array can produce a list of two videos.
                    BusinessVideoItem.convertFromJson(it.asJsonObject)
                }?.filterNotNull()
                    ?: emptyList(),
                watchLaterList = dataObject.getJsonArray("watchLaterList")?.map {
                    BusinessVideoItem.convertFromJson(it.asJsonObject)
                }?.filterNotNull()
                    ?: emptyList(),
                playlistList = dataObject.getJsonArray("playlistList")?.map {
                    // Each array element must be a JSON object, since Gson's asJsonObject throws
                    // on any other element type.
                    val itemObject = it.asJsonObject
                    // mix items and ordinary playlists share this list
                    when (itemObject.getString("contentType")) {
                        "mixItem" -> {
                            BusinessMixesItem.convertFromJson(itemObject)
                        }
                        else -> {
                            // Any contentType other than exactly "mixItem" is treated as an
                            // ordinary playlist.
                            BusinessPlaylistItem.convertFromJson(itemObject)
                        }
                    }
                }?.filterNotNull()
                    ?: emptyList(),
                likeList = dataObject.getJsonArray("likeList")?.map {
                    BusinessVideoItem.convertFromJson(it.asJsonObject)
                }?.filterNotNull()
                    ?: emptyList()
            )
        }
    }
}
