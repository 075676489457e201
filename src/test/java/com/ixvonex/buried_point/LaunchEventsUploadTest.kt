package com.ixvonex.buried_point

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * The event pipeline from the program's start: SplashActivity, MainActivity, then the app goes to
 * the background; the batch the log endpoint gets is the app's cipher text, which the backend reads
 * back into the logged lines.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchEventsUploadTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun launchAndScreenEventsReachTheLogEndpointReadable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // nothing is sent before activation has the did
        waitFor { !ISPActivationDataReader.getInstance().did.isNullOrEmpty() }
        main.pause().stop()
        // each line is "key=value" pairs joined by '`', its event under "action"
        fun logged(action: String, vararg pairs: Pair<String, String>) = backend.logs.any { line ->
            val event = line.split('`').associate { it.substringBefore('=') to it.substringAfter('=') }
            event["action"] == action && pairs.all { (k, v) -> event[k] == v }
        }
        // the cold launch through the splash screen, the main screen's home tab, activation's did step
        val launch = { logged("record_first_alc", "type" to "cold", "name" to "SplashActivity") }
        val home = { logged("home_tab", "tab" to "home") }
        val did = { logged("activation_monitor", "name" to "get_did", "type" to "done") }
        waitFor { launch() && home() && did() }
        assertTrue(backend.logs.joinToString("\n"), launch())
        assertTrue(home())
        assertTrue(did())
    }
}
