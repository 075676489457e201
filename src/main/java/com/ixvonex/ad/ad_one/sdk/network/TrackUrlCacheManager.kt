package com.ixvonex.ad.ad_one.sdk.network

/** Tracker URLs met while the network was down, kept in the order they came. */
object TrackUrlCacheManager {
    private val urls = LinkedHashSet<String>()

    @Synchronized
    fun addUrl(url: String) {
        urls.add(url)
    }
}
