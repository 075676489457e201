/*
 * Contract for a string-keyed store of video-list responses; lookups and removals yield nullable
 * results, so callers may check cacheContainsKey first.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.cache

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap

interface IYtbTrendingVideoCache {
    fun cacheContainsKey(key: String): Boolean

    fun clearCache()

    fun getCache(key: String): IBusinessResponse<IBusinessListVideoWrap>?

    fun putCache(key: String, value: IBusinessResponse<IBusinessListVideoWrap>)

    fun removeCache(key: String): IBusinessResponse<IBusinessListVideoWrap>?
}
