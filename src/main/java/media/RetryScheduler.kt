package media

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the screen lit for a while: the lock-screen reminder turns the screen on and must stay
 * readable before the device sleeps again.
 */
class RetryScheduler(private val context: Context) {

    /** Wakes the screen and holds it on for timeoutMs; the lock releases itself. */
    fun schedule(timeoutMs: Long) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        @Suppress("DEPRECATION")
        powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "player:lock_screen_remind"
        ).acquire(timeoutMs)
    }
}
