/*
 * Caches shorts player info holders in a 60-slot LruCache keyed by "/watch?v=" paths, each entry
 * carrying a deadline taken from ShortsPlaybackConfig when it is stored. put may file one entry
 * under two keys: the requested video id and the id inside the returned data. getByKey drops an
 * entry once its deadline passes, and remove and markConsumed clear every key that points at a
 * given holder. One shared instance is exposed through the companion.
 */
package app.history2

import android.os.SystemClock
import app.shorts.config.ShortsPlaybackConfig
import android.util.LruCache

// Keeps recently requested shorts player info, keyed by watch path, until the stream lifetime runs out
class PlayerInfoCache {
    /**
     * Capacity counts keys, not holders: an entry stored under two keys fills two of the 60 slots,
     * so as few as 30 holders may fit before older keys are evicted.
     */
    private val cache = LruCache<String, CacheEntry>(60)

    /**
     * Kotlin string concatenation turns a null id into the text "null", so null maps to
     * "/watch?v=null" rather than failing.
     */
    fun buildWatchKey(videoId: String?): String {
        return "/watch?v=" + videoId
    }

    /**
     * Read from the config on every access; each CacheEntry fixes its deadline from the value
     * current at put time, so later config changes don't touch stored entries.
     */
    val expireMs: Long
        get(){
            return ShortsPlaybackConfig.getInstance().streamExpiresInMils
        }

    fun getByVideoId(videoId: String): ShortsPlayerInfoHolder? {
        return getByKey(this.keyForVideo(videoId))
    }

    fun getByInfo(info: ShortsPlayerInfoHolder): ShortsPlayerInfoHolder? {
        return getByKey(this.keyForInfo(info))
    }

    /**
     * Expiry is checked lazily here, and a stale entry is removed only under this key, so an alias
     * key of the same entry stays until it is read or evicted; a hit also marks the key most
     * recently used.
     */
    fun getByKey(cacheKey: String?): ShortsPlayerInfoHolder? {
        val entry = cache.get(cacheKey)
        if (entry != null && entry.isExpired()) {
            cache.remove(cacheKey)
            return null
        }
        return if (entry != null) entry.getData() else null
    }

    fun keyForVideo(videoId: String): String {
        return this.buildWatchKey(videoId)
    }

    fun keyForInfo(info: ShortsPlayerInfoHolder): String {
        return this.buildWatchKey(info.getData().id)
    }

    /**
     * The flag is set before the lookup, so if the cached holder is info itself the first test
     * matches; a different holder under info's key is removed only if it is consumed too.
     */
    fun markConsumed(info: ShortsPlayerInfoHolder) {
        info.setConsumed(true)
        val cached = this.getByInfo(info)
        if (cached === info || cached != null && cached.isConsumed()) {
            this.remove(info)
        }
    }

    // Stores the entry under the requested video's key and, if different, under the key of the returned info
    fun put(videoId: String, info: ShortsPlayerInfoHolder) {
        val videoKey: String = this.keyForVideo(videoId)
        val infoKey: String = this.keyForInfo(info)
        val entry = CacheEntry(info, this.expireMs)
        // Both keys share one entry and deadline, and remove() clears every key holding the
        // same holder.
        cache.put(videoKey, entry)
        // Example: put("a", info whose id is "b") stores the entry under "/watch?v=a" and
        // "/watch?v=b"; when the ids match, only one key is written.
        if (infoKey != videoKey) {
            cache.put(infoKey, entry)
        }
    }

    fun remove(info: ShortsPlayerInfoHolder) {
        val key: String = this.keyForInfo(info)
        cache.remove(key)
        // snapshot() returns a copy, so removing from cache inside the loop is allowed; the
        // identity check finds alias keys, such as the requested video id, that keyForInfo cannot
        // rebuild.
        for ((k, e) in cache.snapshot()) {
            if (e.getData() === info) cache.remove(k)
        }
    }

    class CacheEntry(private val data: ShortsPlayerInfoHolder, expireInMs: Long) {
        private val expiresAt: Long

        init {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes, so the deadline
            // holds across clock adjustments.
            this.expiresAt = SystemClock.elapsedRealtime() + expireInMs
        }

        fun getData(): ShortsPlayerInfoHolder {
            return this.data
        }

        fun isExpired(): Boolean {
            // Strictly greater, so an entry is still served at the exact deadline millisecond.
            return SystemClock.elapsedRealtime() > this.expiresAt
        }
    }

    companion object {
        @JvmStatic
        val instance: PlayerInfoCache = PlayerInfoCache()
    }
}
