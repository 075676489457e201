/*
 * Exposes shorts playback settings for the "shorts_playback" section of the settings registry.
 * Each value is read once on first access and then cached. getInstance returns one shared
 * instance. Percentage settings become yes/no answers by comparing them with random buckets fixed
 * when the companion loads, so answers stay steady within a process.
 */
package app.shorts.config

import app.function.SectionFunction
import app.playbackconfig.SettingsRegistry
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ShortsPlaybackConfig : SectionFunction(
    SettingsRegistry.name, "shorts_playback"
) {

    companion object {

        // Random buckets (0-99) compared against the percentage settings below.
        private val randomBucket = Random.Default.nextInt(100)
        /**
         * A separate bucket keeps the VP9 choice independent of OTF.
         */
        private val vp9Bucket = Random.Default.nextInt(100)

        private val instanceLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            ShortsPlaybackConfig()
        }

        fun getInstance() = instanceLazy.value
    }

    private val fastPlaybackLazy = lazy { function.getBoolean("fast_playback", true) }
    private val streamExpiresLazy = lazy { function.getLong("stream_expires_in_minutes", 30) }
    private val allowYtOtfPctLazy = lazy { function.getInt("allow_yt_otf_pct", 100) }
    private val preferVp9PctLazy =
        lazy(LazyThreadSafetyMode.PUBLICATION) { function.getInt("video_prefer_vp9_pct", 0) }

    val isFastPlayback get() = fastPlaybackLazy.value
    val streamExpiresInMinutes get() = streamExpiresLazy.value
    /**
     * The default of 30 minutes gives 1800000 ms.
     */
    val streamExpiresInMils get() = TimeUnit.MINUTES.toMillis(streamExpiresInMinutes)

    val allowYtOtfPct get() = allowYtOtfPctLazy.value
    /**
     * With bucket 0-99, a setting of 100 always allows and 0 never does.
     */
    val isYtOtfAllowed get() = randomBucket < allowYtOtfPct

    val preferVp9Pct get() = preferVp9PctLazy.value
    val preferVp9: Boolean?
        get() = if (preferVp9Pct >= 0) {
            vp9Bucket < preferVp9Pct
        } else {
            null
        }
}
