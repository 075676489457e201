package risk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigRepository
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
import app.mode.AppModeSetting
import app.style.Style
import com.google.gson.JsonParser
import com.ixvonex.module.risk_interface.IRuntimeEnv
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.network_interface.INetworkManager
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import minimalist.RegionalSettings
import netbase.GlobalHost
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files

/** Normal/minimalist mode and the risk switches as the remote "risk" section sets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuntimeModeTest {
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

    /** Serves [risk] as the backend's config and hands the fetched sections to the app. */
    private fun serveRisk(risk: String) = runBlocking {
        backend.configFile.writeText("""{"risk": $risk}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        val request = Request.Builder().url(GlobalHost().getHost() + "api/appconfig/config/get?section_utimes=").build()
        val data = INetworkManager.a().client.newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
        ConfigRepository.updateFlow.emit(data to ("" to ("sig" to "sig")))
    }

    @Test
    fun appModeConfigSwitchesTheModeTheScreensRead() {
        val env = IRuntimeEnv.instance()
        // before any config the mode is the region's
        assertEquals(RegionalSettings.settings, env.modeState.value)
        serveRisk("""{"app_mode": {"new_user": {"mode": "minimalist"}}}""")
        await { env.modeState.value == Style.Minimalist }
        // what Splash does at launch: the current mode follows the state
        env.refreshCurrentMode(null)
        assertEquals(Style.Minimalist, env.currentMode.value)

        serveRisk("""{"app_mode": {"new_user": {"mode": "normal"}}}""")
        await { env.modeState.value == Style.Normal }
    }

    @Test
    fun shieldSearchSwitchFollowsTheConfig() {
        serveRisk("""{"shield_search": {"switch": true}}""")
        await { IShieldSearch.getShieldSearch().value }
        serveRisk("""{"shield_search": {"switch": false}}""")
        await { !IShieldSearch.getShieldSearch().value }
    }

    @Test
    fun unknownModeKeepsTheRegionalDefault() {
        val setting = AppModeSetting()
        assertEquals(Style.Minimalist, setting.parseMode("minimalist", Style.Normal))
        assertEquals(Style.Normal, setting.parseMode("lite", Style.Normal))
        assertEquals(Style.Minimalist, setting.parseMode("NORMAL", Style.Minimalist))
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
