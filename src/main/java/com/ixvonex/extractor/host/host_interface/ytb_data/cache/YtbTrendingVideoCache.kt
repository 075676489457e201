/*
 * Trending-video store delegating every operation to a ConcurrentHashMap, with no size cap or
 * eviction.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.cache

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import java.util.concurrent.ConcurrentHashMap

class YtbTrendingVideoCache : IYtbTrendingVideoCache {

    /**
     * Single calls are thread-safe, but cacheContainsKey followed by getCache is not atomic, so an
     * entry can vanish between them.
     */
    val cache =
        ConcurrentHashMap<String, IBusinessResponse<IBusinessListVideoWrap>>()

    override fun cacheContainsKey(key: String) = cache.containsKey(key)

    override fun clearCache() {
        cache.clear()
    }

    override fun getCache(key: String) = cache[key]

    override fun putCache(key: String, value: IBusinessResponse<IBusinessListVideoWrap>) {
        cache[key] = value
    }

    override fun removeCache(key: String) = cache.remove(key)
}
