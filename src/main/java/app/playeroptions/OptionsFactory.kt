/*
 * Builds the fixed list of sleep-timer choices, each pairing a localized label with a TimerType
 * and a minute value; every call returns a new mutable list, so a caller may change its copy
 * without affecting others.
 */
package app.playeroptions

import android.content.Context
import free.tube.premium.dzapk.R

class OptionsFactory {
    /**
     * Order is TurnOff, StopAfterVideo, then 15, 30, 45, 60 and 120 minutes, then Custom; value is
     * 0 except for TimeInMinute, where it equals the number formatted into the shared label, so
     * the 45 entry shows 45 and carries value 45.
     */
    fun createOptions(context: Context): MutableList<OptionsTimerEntity> {
        return mutableListOf(
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a4c),
                type = TimerType.TurnOff,
                value = 0
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a4_),
                type = TimerType.StopAfterVideo,
                value = 0
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a43, 15), // 15 min
                type = TimerType.TimeInMinute,
                value = 15
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a43, 30), // 30 min
                type = TimerType.TimeInMinute,
                value = 30
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a43, 45), // 45 min
                type = TimerType.TimeInMinute,
                value = 45
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a43, 60), // 60 min
                type = TimerType.TimeInMinute,
                value = 60
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a43, 120), // 120 min
                type = TimerType.TimeInMinute,
                value = 120
            ),
            OptionsTimerEntity(
                text = context.resources.getString(R.string.a3y),
                type = TimerType.Custom,
                value = 0
            )
        )
    }
}
