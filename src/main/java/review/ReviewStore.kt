/*
 * Persists review state (how many times it was shown, when it was last shown and the last rating)
 * in a lazily opened key-value file. Every read and write goes through a try block, so failures
 * are logged instead of thrown, and reads fall back to defaults.
 */
package review

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore
import logging.Logger

object ReviewStore {

    private fun getFileName(): String {
        return "review.ds"
    }

    const val KEY_SHOW_COUNT: String = "show_count"
    const val KEY_LAST_SHOW_TIME: String = "last_show_time"
    const val KEY_LAST_RATING: String = "last_rating"

    /**
     * Opened on first access. Because that first access happens inside a method's try block, a
     * failure to open is logged there as well.
     */
    val store: KeyValueStore by lazy {
        IKVProvider.getKV2(getFileName())
    }

    /**
     * This is a read followed by a write. An unset count reads as 0, so the first call stores 1.
     */
    fun increaseShowCount() {
        try {
            this.store.putInt(
                KEY_SHOW_COUNT,
                this.store.getInt(KEY_SHOW_COUNT, 0) + 1
            )
        } catch (e: Exception) {
            Logger.logError(e, "Fail to increase")
        }
    }

    fun setLastShowTime(time: Long) {
        try {
            store.putLong(KEY_LAST_SHOW_TIME, time)
        } catch (e: Exception) {
            Logger.logError(e, "Fail to setLastShowTime")
        }
    }

    fun setLastRating(rating: Float) {
        try {
            store.putFloat(KEY_LAST_RATING, rating)
        } catch (e: Exception) {
            Logger.logError(e, "Fail to setRating")
        }

    }

    /**
     * 0 stands for never shown; it is returned both when nothing is stored and when the read
     * fails.
     */
    fun getLastShowTime(): Long {
        return try {
            this.store.getLong(KEY_LAST_SHOW_TIME, 0L)
        } catch (e: Exception) {
            Logger.logError(e, "Fail to getLastShowTime")
            0L
        }
    }

    /**
     * -1.0 is returned both when no rating has been stored and when the read fails, so callers
     * cannot tell those two cases apart.
     */
    fun getLastRating(): Float {
        return try {
            this.store.getFloat(KEY_LAST_RATING, -1.0F)
        } catch (e: Exception) {
            Logger.logError(e, "Fail to getLastRating")
            -1.0F
        }

    }

    fun getShowCount(): Int {
        return try {
            this.store.getInt(KEY_SHOW_COUNT, 0)
        } catch (e: Exception) {
            Logger.logError(e, "Fail to getShowCount")
            0
        }
    }

}
