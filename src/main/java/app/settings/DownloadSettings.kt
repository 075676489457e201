/*
 * Reports download-setting changes. Each setter tags its string argument with a fixed type and
 * passes both pairs to sendSettings. sendSettings logs them under the download_settings scene,
 * then calls the inherited sendAction with the event name "settings", followed by the scene pair
 * and the given pairs in that order.
 */
package app.settings

import analytics.tracking.EventTracker
import logging.Logger

object DownloadSettings : EventTracker {
    fun setVideoDownloadPath(value: String) {
        sendSettings("type" to "video_download_path", "value" to value)
    }

    fun setSaf(value: String) {
        sendSettings("type" to "saf", "value" to value)
    }

    fun setAudioDownloadPath(value: String) {
        sendSettings("type" to "audio_download_path", "value" to value)
    }

    fun setMaxDownloadTasks(value: String) {
        sendSettings("type" to "max_download_tasks", "value" to value)
    }

    fun setInterruptOnMeteredNetwork(value: String) {
        sendSettings("type" to "interrupt_on_metered_network", "value" to value)
    }

    fun setMaxDownloadRetries(value: String) {
        sendSettings("type" to "max_download_retries", "value" to value)
    }

    fun setAlwaysAskDownloadPath(value: String) {
        sendSettings("type" to "always_ask_download_path", "value" to value)
    }


    fun sendSettings(vararg pairs: Pair<String, String>) {

        // The add flag puts the separator only between entries, so a single pair yields "type =
        // saf" with no trailing "; ".
        val log = buildString {
            var add = false
            for (p in pairs) {
                if (add) append("; ")
                append(p.first).append(" = ").append(p.second)
                add = true
            }
        }

        Logger.announce("settings: scene = download_settings; $log")

        sendAction("settings", "scene" to "download_settings", *pairs)
    }
}
