/*
 * Reads two boolean flags from the "local_playback_record" section of the shared settings
 * namespace; each defaults to true and is fetched once on first access, then cached.
 */
package app.playbackconfig

import app.function.SectionFunction
import kotlin.LazyThreadSafetyMode

/**
 * Remote flags of the local playback record section.
 */
class LocalPlaybackFlags : SectionFunction(SettingsRegistry.name, "local_playback_record") {

    /**
     * LazyThreadSafetyMode.NONE caches the value without locking, so concurrent first reads may
     * each call getBoolean.
     */
    private val useLocalProgress by lazy(LazyThreadSafetyMode.NONE) {
        function.getBoolean("use_local_progress_after_login", true)
    }
    private val ignoreRecovery by lazy(LazyThreadSafetyMode.NONE) {
        function.getBoolean("ignore_recovery_on_queue", true)
    }

    fun shouldIgnoreRecovery(): Boolean = ignoreRecovery

    fun shouldUseLocalProgress(): Boolean = useLocalProgress
}
