package ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

/**
 * Brings the app's task back to the front after [delayMs], by starting its launch activity with
 * the flags that reorder the existing task instead of creating a new one.
 */
object ActivityLauncher {
    @JvmStatic
    fun bringToFront(context: Context, delayMs: Long) {
        val app = context.applicationContext
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return@postDelayed
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.setPackage(null)
            app.startActivity(intent)
        }, delayMs)
    }
}
