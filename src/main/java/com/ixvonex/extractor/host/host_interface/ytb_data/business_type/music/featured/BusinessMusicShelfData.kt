/*
 * Builds one music shelf from a JSON object by copying six string fields and converting its
 * itemList array into typed items. Each item's contentType chooses among the video, playlist, mix
 * and channel converters, and the shelf keeps only the items that convert to non-null. An
 * unrecognised type throws, so one bad item fails the whole shelf instead of being skipped.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem

data class BusinessMusicShelfData(
    override val style: String,
    override val title: String,
    override val strapLine: String,
    override val thumbnails: String,
    override val moreButtonTitle: String,
    override val moreButtonParams: String,
    override val itemList: List<IBusinessYtbDataItem>
) : IBusinessMusicShelfData {

    companion object {

        /**
         * Returns null only for a null content; any other object yields a shelf, even if its
         * fields are absent.
         */
        fun convertFromJson(content: JsonObject?): IBusinessMusicShelfData? {
            content?.run {
                return BusinessMusicShelfData(
                    style = getString("style"),
                    title = getString("title"),
                    strapLine = getString("strapLine"),
                    thumbnails = getString("thumbnails"),
                    moreButtonTitle = getString("moreButtonTitle"),
                    moreButtonParams = getString("moreButtonParams"),
                    itemList = getJsonArray("itemList")?.run {
                        // A missing itemList array falls through to the listOf() below, so
                        // itemList is empty rather than null.
                        mutableListOf<IBusinessYtbDataItem>().apply {
                            this@run.forEach {
                                // Gson's asJsonObject throws if an array element is not a JSON
                                // object.
                                it.asJsonObject.run {
                                    // For example {"contentType":"mixItem"} goes to
                                    // BusinessMixesItem; any value outside the four listed throws
                                    // IllegalArgumentException, which leaves convertFromJson
                                    // uncaught.
                                    when (getString("contentType")) {
                                        "videoItem" -> BusinessVideoItem.convertFromJson(this)
                                        "playlistItem" -> BusinessPlaylistItem.convertFromJson(this)
                                        "mixItem" -> BusinessMixesItem.convertFromJson(this)
                                        "channelItem" -> BusinessChannelItem.convertFromJson(this)
                                        else -> throw IllegalArgumentException("unknown item type")
                                    }?.run {
                                        // Items whose converter returns null are left out, so
                                        // itemList can be shorter than the JSON array.
                                        add(this)
                                    }
                                }
                            }
                        }
                    } ?: listOf()

                )
            }
            return null
        }
    }

}
