package push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class NotificationChannelTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun appStartCreatesTheNotificationChannels() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = manager.notificationChannels.associateBy { it.id }
        assertTrue(channels.keys.containsAll(setOf("default", "project", "push")))
        // pushes are louder than the quiet default and project channels
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("push").importance)
        assertTrue(channels.getValue("push").shouldVibrate())
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getValue("default").importance)
        assertEquals("Video recommendations", channels.getValue("push").name)
    }
}
