package adsdk

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.adutil.PackageCache
import app.adutil.PrefStore
import app.listener.AdInitListener
import app.sdk.SdkInitializer
import downloader.DownloadManager2
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The bundled flat-ads SDK in the real App: its start-up config from the backend, and its install receiver. */
@RunWith(RobolectricTestRunner::class)
class FlatAdsSdkTest {
    companion object {
        private lateinit var backend: LocalBackend

        // Before Robolectric creates the App, so its hosts point at the local backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startUpAsksTheBackendForItsConfigAndKeepsIt() {
        SdkInitializer.initialize(app, "app-1", "key-1", object : AdInitListener {
            override fun onSuccess() {}
            override fun onInitFail(code: Int, msg: String) {}
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (PrefStore.getString2("last_update_time", "") == "" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(backend.received["api/tracker/config/sdk_conf"].orEmpty().isNotEmpty())
        assertEquals("2026-01-01 00:00:00", PrefStore.getString2("last_update_time", ""))
        assertEquals(0.5f, PrefStore.getFloat2("last_upload_log_ratio", 0f))
    }

    @Test
    fun installOfAnAdvertisedAppCompletesItsDownloadOnly() {
        // the receiver the manifest declares, made as the system makes it
        val name = app.packageManager.getReceiverInfo(ComponentName(app, "com.torrono.sdk.okdownload.PackageReceiver"), 0).name
        val receiver = Class.forName(name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        val advertised = DownloadManager2.getTask("unit-7", null)
        val other = DownloadManager2.getTask("unit-8", null)
        PackageCache.packageUnits["com.example.game"] = "unit-7"
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.unrelated")))
        assertTrue(advertised.record.completed)
        assertFalse(other.record.completed)
    }
}
