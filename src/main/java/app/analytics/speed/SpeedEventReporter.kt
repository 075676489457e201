/*
 * Sends playback-speed and caption analytics events through the report method inherited from
 * EventTracker. Each function fixes the event name and builds the key-value parameters, so callers
 * pass only the user's choice.
 */
package app.analytics.speed

import analytics.tracking.EventTracker

/**
 *
 * @ClassName      SpeedEventReporter
 * @Description    播放器层面上报中心，播放器有关的上报操作统一由这个文件维护
 */
object SpeedEventReporter : EventTracker {

    /**
     * 打开自定义倍速弹窗的统计
     */
    fun reportSpeedCustomOpen() {
        report("speed_custom_adjust", "type" to "open")
    }

    /**
     * 选择自定义倍速统计
     */
    fun reportSpeedCustomAdjust(
        speed: Float,
        pitch: Float,
        isSkipSilent: Boolean,
    ) {
        // The three settings are packed into one info string; for example 1.5, 1.0 and true become
        // "1.5 - 1.0 - true".
        report(
            "speed_custom_adjust", "type" to "adjust", "info" to "$speed - $pitch - $isSkipSilent"
        )
    }

    fun reportCaptionShowScrren() {
        report("caption", "type" to "show_screen")
    }

    fun reportCaptionSwitch() {
        report("caption", "type" to "switch")
    }

    fun reportPlaySpeedSelect(selectedSpeed: String, isPopup: Boolean) {
        // The from value records where the speed was chosen: "popup" when isPopup is true,
        // otherwise "video".
        report("play_speed_select", "type" to selectedSpeed, "from" to if (isPopup) "popup" else "video")

    }

}
