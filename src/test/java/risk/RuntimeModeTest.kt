package risk

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.mode.AppModeSetting
import app.style.Style
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.risk_interface.IRuntimeEnv
import com.ixvonex.module.risk_interface.IShieldSearch
import localbackend.LocalBackend
import minimalist.RegionalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** Normal/minimalist mode and the risk switches as the remote "risk" section sets them. */
@RunWith(RobolectricTestRunner::class)
class RuntimeModeTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Serves [risk] as the backend's config and has the App sync it, as a settings change does. */
    private fun serveRisk(risk: String) {
        backend.configFile.writeText("""{"risk": $risk}""")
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
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
