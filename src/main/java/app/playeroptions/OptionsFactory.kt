package app.playeroptions

import android.content.Context
import free.tube.premium.dzapk.R

class OptionsFactory {
    /**
     * Returns a new list on each call, in display order: turn off, stop after video, five presets,
     * and custom last.
     */
    fun createOptions(context: Context): MutableList<OptionsTimerEntity> {
        // The millis field holds minutes for TimeInMinute entries, for example 15 for a 15-minute
        // timer, and every other type carries 0.
        return mutableListOf(
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a4c),
                type = TimerType.TurnOff,
                millis = 0
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a4_),
                type = TimerType.StopAfterVideo,
                millis = 0
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a43, 15), // 15 min
                type = TimerType.TimeInMinute,
                millis = 15
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a43, 30), // 30 min
                type = TimerType.TimeInMinute,
                millis = 30
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a43, 45), // 45 min
                type = TimerType.TimeInMinute,
                millis = 45
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a43, 60), // 60 min
                type = TimerType.TimeInMinute,
                millis = 60
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a43, 120), // 120 min
                type = TimerType.TimeInMinute,
                millis = 120
            ),
            OptionsTimerEntity(
                title = context.resources.getString(R.string.a3y),
                type = TimerType.Custom,
                millis = 0
            )
        )
    }
}
