package app.common

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import free.tube.premium.dzapk.R

/** Sets up the app's own components: the notification channel of the player (the id PlayerNotificationManager posts on). */
object ComponentInitializer {
    @JvmStatic
    fun init(app: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(app.getString(R.string.a6w), "Player", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }
}
