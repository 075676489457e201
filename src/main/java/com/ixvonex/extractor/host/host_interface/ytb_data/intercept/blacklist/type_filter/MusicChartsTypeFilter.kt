/*
 * Walks every shelf of a music charts page and drops the blacklisted items inside each one. filter
 * maps shelves one to one through the shelf overload of filterWithBlacklist. That overload copies
 * the shelf with an itemList produced by the item overload. Shelves are never removed, even when
 * all of their items are dropped.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.BusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.BusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * 音乐-排行榜
 */
class MusicChartsTypeFilter: ITypeFilter<IBusinessMusicChartsData> {

    /**
     * Needs a BusinessMusicShelfData, and only itemList changes in the copy.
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
            // The when smart-casts each item so that the notExistBlacklist call matching its
            // concrete type is chosen. Items of any other type are kept.
            val isFine = when (it) {
                is BusinessChannelItem -> notExistBlacklist(it)
                is BusinessPlaylistItem -> notExistBlacklist(it)
                is BusinessVideoItem -> notExistBlacklist(it)
                is BusinessMixesItem -> notExistBlacklist(it)
                else -> true
            }
            // For example, [blacklisted channel, video, other item] becomes [video, other item],
            // and the order is kept.
            if (isFine) {
                newItemList.add(it)
            }
        }
        return newItemList
    }

    override fun filter(t: IBusinessMusicChartsData): IBusinessMusicChartsData {
        // Both the charts object and every shelf are cast, so any implementation that is not a
        // Business class throws ClassCastException.
        return (t as BusinessMusicChartsData).copy(
            shelfList = t.shelfList.map {
                filterWithBlacklist(it)
            }
        )
    }

}
