package upgrade

import android.os.Looper
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The upgrade guide ("QuaneLix", IQuaneLixComponent by ServiceLoader) on the upgrade_guide config the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
class UpgradeGuideTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            // the main looper's clock moves on, so delayed steps run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private var revision = 0

    /** Serves the upgrade_guide section with these scenes (and a revision mark) and waits until the app holds them. */
    private fun serve(scenes: String) {
        // the request parameters carry the device id
        android.provider.Settings.Secure.putString(PluginBoot.start().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val rev = "r${++revision}"
        backend.configFile.writeText("""{"upgrade_guide": {"scenes": {"rev": "$rev", $scenes}, ${upgrade()}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000L * revision)
        IRequestConfig.requestConfig("language")
        val held = { IConfigCenter.getInstance().getJsonElementData("upgrade_guide", "scenes") }
        try {
            idleUntil("config $rev arrived") { held()?.asJsonObject?.get("rev")?.asString == rev }
        } catch (e: AssertionError) {
            throw AssertionError("config $rev did not arrive, the app holds ${held()}")
        }
    }

    private fun upgrade() = """"upgrade": {"pkg": "free.tube.premium.dzapk", "link": "${backend.url}apk/new.apk", "attempts": 1, "type": "download"}"""

    /** A closed scene, or a scene past its frequency, shows no guide; a forced scene cannot be closed. */
    @Test fun sceneRulesDecideTheGuide() {
        PluginBoot.start()
        serve(""""background": {"is_open": false}""")
        assertFalse(IQuaneLixComponent.checkShowTeltaNix(QuaneLixType.BACKGROUND))

        serve(""""background": {"is_open": true, "frequency": 2, "is_force": true}""")
        assertTrue(IQuaneLixComponent.checkShowTeltaNix(QuaneLixType.BACKGROUND))
        assertTrue(IQuaneLixComponent.checkShowTeltaNix(QuaneLixType.BACKGROUND))
        assertFalse(IQuaneLixComponent.checkShowTeltaNix(QuaneLixType.BACKGROUND))
        assertTrue(IQuaneLixComponent.isForceUpgrade2(QuaneLixType.BACKGROUND))
        // a scene with no entry shows no guide
        assertFalse(IQuaneLixComponent.checkShowTeltaNix(QuaneLixType.POPUP))
    }
}
