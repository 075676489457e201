/*
 * Load request that carries the cache key given at construction.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

class LoadCache(override val cacheKey: String) : LoadAction()
