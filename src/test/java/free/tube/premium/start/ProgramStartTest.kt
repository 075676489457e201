package free.tube.premium.start

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.activation_interface.ISPActivationDataReader
import free.tube.premium.cydetro.tuber.ptoapp.App
import localbackend.LocalBackend
import logging.Logger
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The program's start: the real App from the manifest, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    companion object {
        private val events = mutableListOf<String>()
        private lateinit var backend: LocalBackend

        // Runs before Robolectric creates the App, so the tree sees every initializer call.
        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            Logger.plant(object : Logger.LogTree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    if (message.startsWith("IAppInitializer#")) synchronized(events) { events += "$tag:${message.substringAfter('#')}" }
                }
            })
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    @Test
    fun appRunsInitializerGroupsInOrderActivationGetsADidAndEventsReachTheLogEndpoint() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        assertSame(app, App.getInstance())
        val create = events.filter { it.endsWith(":onCreate") }.map { it.substringBefore(':') }
        // Components (KvApp High ... LanvoTixApp Low, ActivationApp) before Business (BaseApp)
        assertEquals("KvApp", create.first())
        assertTrue(create.indexOf("ActivationApp") in 1 until create.indexOf("BaseApp"))
        assertTrue(create.indexOf("LanvoTixApp") in 1 until create.indexOf("BaseApp"))
        // every onPreCreate before the first onCreate, every onCreate before the first onPostCreate
        val passes = events.filter { !it.endsWith(":attachBaseContext") }.map { it.substringAfter(':') }
        assertEquals(passes.sortedBy { listOf("onPreCreate", "onCreate", "onPostCreate").indexOf(it) }, passes)

        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // the first activity starts activation: GAID lookup, then the did from the backend
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val reader = ISPActivationDataReader.getInstance()
        val deadline = System.currentTimeMillis() + 20_000
        while (reader.did.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(backend.received["api/activation/did"].orEmpty().isNotEmpty())
        assertTrue(reader.did!!.startsWith("d"))
        assertTrue(reader.isFirstOpen)

        // going to the background flushes the logged events (launch, device info, activation
        // steps) to the backend's log endpoint
        screen.pause().stop()
        val logs = { backend.received["api/log/addlogs"].orEmpty() }
        val until = System.currentTimeMillis() + 20_000
        while (logs().isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(logs().first().form["logdata"].orEmpty().isNotEmpty())
    }
}
