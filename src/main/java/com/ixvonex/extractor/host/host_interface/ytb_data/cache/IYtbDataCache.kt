/*
 * Default key-value cache operations over an implementer-supplied LinkedHashMap; put and del
 * return the previous value, or null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.cache

interface IYtbDataCache<T> {
    val cache: LinkedHashMap<String, T>

    fun clear() {
        cache.clear()
    }

    fun get(key: String): T? {
        return cache[key]
    }

    fun put(key: String, value: T): T? {
        return cache.put(key, value)
    }

    fun del(key: String): T? {
        return cache.remove(key)
    }
}
