package app.common

import android.util.LruCache
import caption.DisplayItem

/** The in-memory cache of loaded infos (streams ...), by kind and URL, least recently used first out. */
object BaseAdCmd {
    private const val MAX_ITEMS = 60
    private val cache = LruCache<String, Any>(MAX_ITEMS)

    private fun key(url: String, kind: DisplayItem.Kind) = "$kind:$url"

    @JvmStatic
    fun put(serviceId: Int, url: String, kind: DisplayItem.Kind, info: Any) {
        synchronized(cache) { cache.put(key(url, kind), info) }
    }

    @JvmStatic
    fun find(url: String, kind: DisplayItem.Kind): Any? = synchronized(cache) { cache.get(key(url, kind)) }

    @JvmStatic
    fun remove(url: String, kind: DisplayItem.Kind) {
        synchronized(cache) { cache.remove(key(url, kind)) }
    }

    @JvmStatic
    fun clear() = synchronized(cache) { cache.evictAll() }
}
