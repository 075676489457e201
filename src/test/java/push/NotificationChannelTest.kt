package push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationChannelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun startApp() {
        AppInfoHolder.init(app, 30600102, "3.6.0.102")
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        AppInitializerDispatcher.dispatchCreate(app)
    }

    @Test
    fun appStartCreatesTheNotificationChannels() {
        startApp()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = manager.notificationChannels.associateBy { it.id }
        assertTrue(channels.keys.containsAll(setOf("default", "project", "push")))
        // pushes are louder than the quiet default and project channels
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("push").importance)
        assertTrue(channels.getValue("push").shouldVibrate())
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getValue("default").importance)
        assertEquals("Video recommendations", channels.getValue("push").name)
    }

    @Test
    fun existingChannelsKeepTheUsersSettings() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // a push channel the user already turned down stays as the user left it
        manager.createNotificationChannel(android.app.NotificationChannel("push", "old", NotificationManager.IMPORTANCE_MIN))
        startApp()
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("push").importance)
        assertEquals("old", manager.getNotificationChannel("push").name)
    }
}
