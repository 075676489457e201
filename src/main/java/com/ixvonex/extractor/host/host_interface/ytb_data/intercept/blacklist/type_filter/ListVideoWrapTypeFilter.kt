/*
 * Removes blacklisted videos from a video list wrap and rebuilds the wrap with the same dataRefer
 * and nextPage.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.BusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

class ListVideoWrapTypeFilter : ITypeFilter<IBusinessListVideoWrap> {

    override fun filter(t: IBusinessListVideoWrap): IBusinessListVideoWrap {
        val oldList = t.videoList
        // A null or empty videoList returns the input unchanged and skips the ytbDataContrast
        // call. The later !! uses depend on this check.
        if (oldList.isNullOrEmpty()) {
            return t
        }
        val newList = t.videoList!!.filter { notExistBlacklist(it) }
        YtbDataLanvoTix.ytbDataContrast(
            t.videoList!!,
            newList,
            YtbDataLanvoTix.DataType.Video,
            t.dataRefer
        ) {
            it.id
        }
        // For example, five videos with two of them blacklisted give a wrap of three videos, with
        // dataRefer and nextPage unchanged.
        return BusinessListVideoWrap(
            newList,
            t.dataRefer,
            t.nextPage
        )
    }
}
