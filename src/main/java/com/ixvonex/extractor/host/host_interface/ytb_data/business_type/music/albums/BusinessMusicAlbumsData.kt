/*
 * Builds an album listing from a JSON response: the nested content object supplies a title and an
 * array of entries, and each entry becomes a playlist item.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem

data class BusinessMusicAlbumsData(
    override val title: String,
    override val itemList: List<BusinessPlaylistItem>
) : IBusinessMusicAlbumsData {

    companion object {
        fun convertFromJson(data: JsonObject?): IBusinessMusicAlbumsData? {
            // When content() gives null, no album is built and null is returned.
            val content = data.content() ?: return null
            return BusinessMusicAlbumsData(
                content.getString("title"),
                content.getJsonArray("itemList")
                    ?.mapNotNull { BusinessPlaylistItem.convertFromJson(it.asJsonObject) }
                    .orEmpty()
            )
        }
    }
}
