package app.common

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/** Sets up the app's own components: the notification channel of the player. */
object ComponentInitializer {
    const val PLAYER_CHANNEL_ID = "player"

    @JvmStatic
    fun init(app: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(PLAYER_CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }
}
