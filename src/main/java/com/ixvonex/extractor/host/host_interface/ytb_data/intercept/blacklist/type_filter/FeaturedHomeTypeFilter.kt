/*
 * Filters the featured home feed, whose items are of mixed types. Only BusinessVideoItem and
 * BusinessMixesItem entries are checked with notExistBlacklist, and every other item passes
 * through. filter skips all work for a null or empty list. Otherwise filterWithBlacklist builds
 * the kept list, the private id extension supplies the ids for ytbDataContrast, and a new
 * BusinessFeaturedHome keeps the input's tabList and nextPage.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.BusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * FeaturedHome => 仅仅过滤video、playlist
 */
class FeaturedHomeTypeFilter : ITypeFilter<IBusinessFeaturedHome> {

    private fun filterWithBlacklist(items: List<IBusinessYtbDataItem>): List<IBusinessYtbDataItem> {
        val result = mutableListOf<IBusinessYtbDataItem>()
        items.forEach {
            // isBlack starts as true, so items of any type not matched below are kept. For the two
            // matched types it takes notExistBlacklist's result, and true means the item is kept.
            var isBlack = true
            when (it) {
                is BusinessVideoItem -> {
                    isBlack = notExistBlacklist(it)
                }
                is BusinessMixesItem -> {
                    isBlack = notExistBlacklist(it)
                }
            }
            if (isBlack) result.add(it)
        }
        return result
    }


    /**
     * Gives ytbDataContrast the id of video and mixes items; any other type gets an empty string.
     */
    private fun IBusinessYtbData.id(): String {
        return when (this) {
            is BusinessVideoItem -> {
                id
            }
            is BusinessMixesItem -> {
                id
            }
            else -> {
                ""
            }

        }
    }

    override fun filter(t: IBusinessFeaturedHome): IBusinessFeaturedHome {
        val originItems = t.itemList
        return when {
            // Returns the same instance, and ytbDataContrast is not called at all.
            originItems.isNullOrEmpty() -> {
                t
            }
            else -> {
                val newItems = filterWithBlacklist(originItems)
                YtbDataLanvoTix.ytbDataContrast(
                    originList = originItems,
                    filterList = newItems,
                    dataType = YtbDataLanvoTix.DataType.Video,
                    from = "featured"
                ) { it.id() }
                // For example, a video, a blacklisted mix and an item of another type leave
                // newItems holding the video and the other item, in that order.
                BusinessFeaturedHome(
                    itemList = newItems,
                    tabList = t.tabList,
                    nextPage = t.nextPage
                )
            }
        }
    }

}
