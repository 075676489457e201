/*
 * Reports general and player setting changes through one shared path. Each method builds a type
 * pair, usually with a value pair, and calls sendSettings, which logs a line under the
 * general_settings scene and forwards the pairs to the inherited sendAction. Values arrive as
 * strings already formatted by the caller, and nothing here converts or checks them.
 */
package app.settings

import analytics.tracking.EventTracker
import logging.Logger

object GeneralSettings : EventTracker {

    /**
     * setAudioFormat, setAudioFormatSelection, setAudioFormatPreference and setAudioFormatChoice
     * all send the type audio_format. The resulting events and log lines carry no mark of which of
     * these methods produced them.
     */
    fun setAudioFormat(value: String) {
        sendSettings("type" to "audio_format", "value" to value)
    }

    fun setAudioFormatSelection(value: String) {
        sendSettings("type" to "audio_format", "value" to value)
    }

    fun setTheme(value: String) {
        sendSettings("type" to "theme", "value" to value)
    }

    fun setAudioFormatPreference(value: String) {
        sendSettings("type" to "audio_format", "value" to value)
    }

    fun setVideoFormat(value: String) {
        sendSettings("type" to "video_format", "value" to value)
    }

    fun setVolumeGesture(value: String) {
        sendSettings("type" to "volume_gesture", "value" to value)
    }

    fun setFastVideoSeeking(value: String) {
        sendSettings("type" to "fast_video_seeking", "value" to value)
    }

    fun setBrightnessGesture(value: String) {
        sendSettings("type" to "brightness_gesture", "value" to value)
    }

    fun setVideoPreview(value: String) {
        sendSettings("type" to "video_preview", "value" to value)
    }

    fun setPopupResolution(value: String) {
        sendSettings("type" to "popup_resolution", "value" to value)
    }

    fun setAudioFormatChoice(value: String) {
        sendSettings("type" to "audio_format", "value" to value)
    }

    fun setBackgroundModePopup(value: String) {
        sendSettings("type" to "background_mode_popup", "value" to value)
    }

    fun setDefaultVideoOpenAction(value: String) {
        sendSettings("type" to "default_video_open_action", "value" to value)
    }

    fun setResumePlaying(value: String) {
        sendSettings("type" to "resume_playing", "value" to value)
    }

    fun setAutoStartVideoPlayback(value: String) {
        sendSettings("type" to "auto_start_video_playback", "value" to value)
    }

    /**
     * Sends only the type pair, so the log reads "type = captions" and the tracked event has no
     * value entry.
     */
    fun showCaptions() {
        sendSettings("type" to "captions")
    }

    fun setDefaultResolution(value: String) {
        sendSettings("type" to "default_resolution", "value" to value)
    }

    fun setQualityLimit(value: String) {
        sendSettings("type" to "quality_limit", "value" to value)
    }


    /**
     * vararg keeps the caller's order, and the spread at the sendAction call passes the pairs
     * unchanged after the scene pair.
     */
    fun sendSettings(vararg pairs: Pair<String, String>) {

        val log = buildString {
            var add = false
            for (p in pairs) {
                if (add) append("; ")
                append(p.first).append(" = ").append(p.second)
                add = true
            }
        }

        Logger.announce("settings: scene = general_settings; $log")

        sendAction("settings", "scene" to "general_settings", *pairs)
    }
}
