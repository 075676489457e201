/*
 * Times each foreground stretch with the elapsed-realtime clock and logs its length in whole
 * seconds on the switch to background.
 */
package app.analytics5

import android.os.SystemClock
import com.ixvonex.buried_point_impl.LanvoTixManager
import lifecycle.activity.ForegroundSwitchCallback

object OnTimeTracker : ForegroundSwitchCallback() {
    override val tag: String = "on_time"
    override val callbackName: String = "OnTimeTracker"
    private var startTime = 0L

    override fun onEnterForeground() {
        startTime = SystemClock.elapsedRealtime()
    }

    override fun onEnterBackground() {
        // Integer division truncates, so 2500 ms gives 2. If no foreground switch came first,
        // startTime is still 0 and the result counts from boot.
        val onTime = (SystemClock.elapsedRealtime() - startTime) / 1000
        LanvoTixManager.log("on_time", "on_time" to onTime.toString())
    }
}
