/*
 * Removes blacklisted items from a music featured home page, one shelf at a time. filter casts the
 * page and maps each shelf through the shelf overload of filterWithBlacklist. That overload copies
 * the shelf with the list built by the item overload. The number of shelves stays the same, and a
 * shelf whose items are all blacklisted stays in place, empty.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.BusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.BusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * 音乐精选页过滤
 */
class MusicFeaturedTypeFilter: ITypeFilter<IBusinessMusicFeaturedHome> {

    /**
     * Throws ClassCastException unless shelf is a BusinessMusicShelfData, and only itemList is
     * replaced.
     */
    private fun filterWithBlacklist(
        shelf: IBusinessMusicShelfData
    ): IBusinessMusicShelfData {
        return (shelf as BusinessMusicShelfData).copy(
            itemList = filterWithBlacklist(shelf.itemList)
        )
    }

    private fun filterWithBlacklist(items: List<IBusinessYtbDataItem>): List<IBusinessYtbDataItem> {
        val newItemList = mutableListOf<IBusinessYtbDataItem>()
        items.forEach {
            // Smart casts pick the notExistBlacklist overload for channel, playlist, video and
            // mixes items. Items of any other type pass through without filtering.
            val isFine = when (it) {
                is BusinessChannelItem -> notExistBlacklist(it)
                is BusinessPlaylistItem -> notExistBlacklist(it)
                is BusinessVideoItem -> notExistBlacklist(it)
                is BusinessMixesItem -> notExistBlacklist(it)
                else -> true
            }
            // Items are added in input order, so [video A, blacklisted mix B, playlist C] gives
            // [A, C].
            if (isFine) {
                newItemList.add(it)
            }
        }
        return newItemList
    }

    override fun filter(t: IBusinessMusicFeaturedHome): IBusinessMusicFeaturedHome {
        // The new shelf list is the first positional copy argument, and other fields keep their
        // copy defaults.
        return (t as BusinessMusicFeaturedHome).copy(
            t.shelfList.map {
                filterWithBlacklist(it)
            }
        )
    }

}
