package download

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigRepository
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
import com.google.gson.JsonParser
import com.ixvonex.module.download_interface.IDownloadConfProvider
import com.ixvonex.network_interface.INetworkManager
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import netbase.GlobalHost
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files

/** The download switch (open, unlock needed) that the download entry reads from the "download" section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadSwitchTest {
    private lateinit var backend: LocalBackend
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        AppInfoHolder.init(app, 30600102, "3.6.0.102")
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        AppInitializerDispatcher.dispatchCreate(app)
    }

    @After
    fun stop() = backend.stop()

    private fun serve(config: String) = runBlocking {
        backend.configFile.writeText(config)
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        val request = Request.Builder().url(GlobalHost().getHost() + "api/appconfig/config/get?section_utimes=").build()
        val data = INetworkManager.a().client.newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
        ConfigRepository.updateFlow.emit(data to ("" to ("sig" to "sig")))
    }

    @Test
    fun downloadSwitchComesFromTheBackend() {
        // no config yet: closed by default, no unlock asked
        assertFalse(IDownloadConfProvider.downloadConf.isOpen())
        assertFalse(IDownloadConfProvider.downloadConf.stop())
        serve("""{"download": {"info": {"is_open": true, "need_unlock": true}}}""")
        await { IDownloadConfProvider.downloadConf.isOpen() }
        assertTrue(IDownloadConfProvider.downloadConf.stop())
    }

    @Test
    fun oldSwitchServesWhileTheNewOneIsAbsent() {
        serve("""{"download": {"switch": {"is_open": true}}}""")
        await { IDownloadConfProvider.downloadConf.isOpen() }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
