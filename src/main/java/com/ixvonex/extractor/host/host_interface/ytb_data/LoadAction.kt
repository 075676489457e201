/*
 * Base type for load requests, each carrying a cache key.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

sealed class LoadAction {
    abstract val cacheKey: String
}
