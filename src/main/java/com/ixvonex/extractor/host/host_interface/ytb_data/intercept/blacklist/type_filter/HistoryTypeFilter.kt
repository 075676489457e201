/*
 * Removes blacklisted videos from grouped watch history, where each group pairs a key with its
 * videos. It returns a copy of the history that holds only the surviving groups.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.BusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class HistoryTypeFilter : ITypeFilter<IBusinessHistory> {

    override fun filter(t: IBusinessHistory): IBusinessHistory {
        // The groups are flattened before filtering so that the contrast sees every original video
        // across all groups.
        val originList = t.itemList.flatMap { it.second }
        // Filter each group's videos and drop groups that end up empty
        val newList =
            t.itemList.mapNotNull { pair ->
                val videos = pair.second.filter { notExistBlacklist(it) }
                // For example, groups (A,[v1,v2]) and (B,[v3]) with v3 blacklisted leave only
                // (A,[v1,v2]).
                if (videos.isNotEmpty()) Pair(pair.first, videos) else null
            }
        YtbDataLanvoTix.ytbDataContrast(
            originList = originList,
            filterList = newList.flatMap { it.second },
            dataType = YtbDataLanvoTix.DataType.Video,
            from = "history"
        ) { it.id }
        // This requires the concrete BusinessHistory; any other IBusinessHistory implementation
        // makes the cast throw ClassCastException.
        return (t as BusinessHistory).copy(itemList = newList)
    }
}
