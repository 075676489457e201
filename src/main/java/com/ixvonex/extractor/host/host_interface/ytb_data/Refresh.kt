/*
 * Refresh request that carries the cache key given at construction.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

class Refresh(override val cacheKey: String) : LoadAction()
