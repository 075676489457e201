package download

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.download_interface.IDownloadConfProvider
import localbackend.LocalBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The download switch (open, unlock needed) that the download entry reads from the "download" section. */
@RunWith(RobolectricTestRunner::class)
class DownloadSwitchTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Serves [config] as the backend's and has the App sync it, as a settings change does. */
    private fun serve(config: String) {
        backend.configFile.writeText(config)
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        IRequestConfig.requestConfig("language")
    }

    @Before
    fun androidId() {
        // a device has an android id (the requests' common params carry it); Robolectric's has none
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun downloadSwitchComesFromTheBackend() {
        serve("""{"download": {"info": {"is_open": false, "need_unlock": false}}}""")
        await { !IDownloadConfProvider.downloadConf.isOpen() }
        assertFalse(IDownloadConfProvider.downloadConf.stop())
        serve("""{"download": {"info": {"is_open": true, "need_unlock": true}}}""")
        await { IDownloadConfProvider.downloadConf.isOpen() }
        assertTrue(IDownloadConfProvider.downloadConf.stop())
    }

    @Test
    fun oldSwitchServesWhileTheNewOneIsAbsent() {
        serve("""{"download": {"switch": {"is_open": false}}}""")
        await { !IDownloadConfProvider.downloadConf.isOpen() }
        serve("""{"download": {"switch": {"is_open": true}}}""")
        await { IDownloadConfProvider.downloadConf.isOpen() }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
