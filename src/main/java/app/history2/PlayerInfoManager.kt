package app.history2

import playback.StreamInfo
import playlist.video.AnalyzeRecord
import playlist.video.StreamUtils

/**
 * Central manager for resolving player information.
 */
abstract class PlayerInfoManager {

    /**
     * Find a matching [StreamUtils] for the given stream info,
     * or null if none is available.
     */
    abstract fun findInfo(info: StreamInfo): StreamUtils?

    abstract fun findByUrl(url: String): StreamUtils?

    /**
     * Find all streams related to the given [StreamInfo].
     */
    abstract fun findRelated(info: StreamInfo): List<StreamUtils>

    /**
     * Marks the record of [info] as expired, then removes [info] if it is its own match
     * or the record of its match is expired as well.
     */
    fun release(info: StreamInfo) {
        // The record is marked expired even when info itself is kept.
        val record = AnalyzeRecord.fromHolder(info)
        if (record != null) {
            record.isExpired = true
        }

        val found = findInfo(info)
        // Identity comparison: info is removed outright only when it is its own match. Otherwise
        // it is removed only if the match has a record that is already expired.
        if (found !== info) {
            val foundRecord = AnalyzeRecord.fromHolder(found)
            if (foundRecord == null || !foundRecord.isExpired) {
                return
            }
        }
        remove(info)
    }

    /** Set the timestamp for a stream info and its related streams. */
    fun setTimestamp(info: StreamInfo, time: Long) {
        info.startPosition = time
        // Related streams get the same time as info.
        for (related in findRelated(info)) {
            related.startPosition = time
        }
    }

    /**
     * Set the timestamp from a numeric string, falling back to 0 if it cannot be parsed.
     */
    fun setTimestampSeconds(info: StreamInfo, secondsStr: String) {
        // Input such as "", "abc" or "12.5" gives 0. The parsed number is stored unscaled.
        val time = secondsStr.toLongOrNull() ?: 0L
        setTimestamp(info, time)
    }

    abstract fun setSaved(info: StreamInfo, saved: Boolean)

    abstract fun reset()

    abstract fun remove(info: StreamInfo)

    /** Store a [StreamUtils] keyed by [url]. */
    abstract fun store(url: String, info: StreamUtils)

    companion object {
        // One shared instance, built when the companion is first loaded.
        private val DEFAULT: PlayerInfoManager = StreamInfoResolver()

        @JvmStatic
        fun getDefault(): PlayerInfoManager = DEFAULT
    }
}
