package app.playbackconfig

import app.function.SectionFunction
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

/**
 * Section-facing adapter for playback-related configuration flags.
 */
class PlaybackFlags : SectionFunction(SettingsRegistry.name, "playback") {
    /**
     * PUBLICATION may run the initializer more than once under contention, but only the first
     * result is kept.
     */
    private val fastPlayback by lazy(LazyThreadSafetyMode.PUBLICATION) { function.getBoolean("fast_playback", true) }

    // Rollout percentage for allowing YT OTF streams.
    val allowYtOtfPct: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        function.getInt("allow_yt_otf_pct", 100)
    }

    // Rollout percentage for preferring VP9 on OTF streams.
    val otfPreferVp9Pct: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        function.getInt("otf_prefer_vp9_pct", 0)
    }

    // Rollout percentage for preferring VP9 video.
    // >= 0 returns Boolean; < 0 leaves the preference unset.
    val videoPreferVp9Pct: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        function.getInt("video_prefer_vp9_pct", -1)
    }

    /**
     * Buckets are 0..99, so a percentage of 100 or more always passes and 0 or less never does.
     */
    fun isYtOtfBucketed(): Boolean = bucketA < allowYtOtfPct

    fun isFastPlayback(): Boolean = fastPlayback

    fun isOtfPreferVp9Bucketed(): Boolean = bucketB < otfPreferVp9Pct

    /**
     * Example: with bucketC 42, pct 50 gives true, pct 30 gives false and pct -1 gives null.
     */
    fun getVideoPreferVp9Enabled(): Boolean? =
        if (videoPreferVp9Pct >= 0) bucketC < videoPreferVp9Pct else null

    companion object {
        // Stable per-process bucket assignment for gradual rollout.
        private val bucketA = Random.nextInt(100)
        /**
         * Each flag has its own bucket, so one process can be inside one rollout and outside
         * another.
         */
        private val bucketB = Random.nextInt(100)
        private val bucketC = Random.nextInt(100)

        val instance: PlaybackFlags by lazy(LazyThreadSafetyMode.PUBLICATION) { PlaybackFlags() }
    }
}
