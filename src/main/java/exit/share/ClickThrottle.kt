/*
 * Debounces clicks app-wide: a click is allowed only when at least 300 ms of elapsed realtime have
 * passed since the last allowed one.
 */
package exit.share

import android.os.SystemClock

object ClickThrottle {
    private var lastClickTime: Long = 0
    private const val CLICK_INTERVAL = 300L // 点击间隔阈值（毫秒）

    /**
     * 尝试点击，若在时间间隔内返回 false
     */
    fun allowClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click leaves lastClickTime unchanged, so the window is always measured from
        // the last accepted click.
        return if (now - lastClickTime < CLICK_INTERVAL) {
            false
        } else {
            lastClickTime = now
            true
        }
    }
}
