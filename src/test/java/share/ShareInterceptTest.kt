package share

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import app.config3.ConfigRepository
import app.evtatro.MyselfContentConfig
import app.intent3.IntentProvider
import app.launcher.LaunchItem
import app.link.OriginLink
import app.link.ShortLink
import app.share8.InterceptConfig
import app.share9.ExplicitPackageShare
import com.google.gson.JsonParser
import com.ixvonex.module.share_impl.intercept.ISolteLixManager
import com.ixvonex.network_interface.INetworkManager
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import netbase.GlobalHost
import okhttp3.Request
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

@RunWith(RobolectricTestRunner::class)
class ShareInterceptTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val telegram = LaunchItem("org.telegram.messenger", "org.telegram.ui.LaunchActivity", ColorDrawable(), "Telegram")

    private fun applyShareConfig(share: String) = runBlocking {
        val config = backend.configFile
        config.writeText(config.readText().trimEnd().removeSuffix("}") + ", \"share\": $share}")
        val data = INetworkManager.a().client.newCall(
            Request.Builder().url(GlobalHost().getHost() + "api/appconfig/config/get?anm=ixvonex").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }
        ConfigRepository.updateFlow.emit(data to ("" to ("sig" to "sig")))
        repeat(500) {
            if (InterceptConfig().isOpen()) return@runBlocking
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun watchLinksToListedAppsAreInterceptedOnlyWhenTheConfigOpensIt() {
        val watch = "https://www.youtube.com/watch?v=abc"
        // closed by default: the share goes on
        assertFalse(ISolteLixManager.checkIntercept(watch, telegram))
        applyShareConfig("{\"intercept\": {\"is_open\": true, \"install_day\": 0, \"pkg_list\": [\"org.telegram.messenger\"]}}")
        assertTrue(ISolteLixManager.checkIntercept(watch, telegram))
        // only watch links, only listed packages
        assertFalse(ISolteLixManager.checkIntercept("https://www.youtube.com/playlist?list=PL1", telegram))
        val line = LaunchItem("jp.naver.line.android", "x", ColorDrawable(), "Line")
        assertFalse(ISolteLixManager.checkIntercept(watch, line))
    }

    @Test
    fun theSharedTextIsTheShortLinkElseTheApkLinkNamingThePlatform() {
        val share = ExplicitPackageShare(object : IntentProvider { override fun createIntent() = null }, MyselfContentConfig(), OriginLink())
        assertEquals("https://s.example/1", share.buildShareText(ShortLink("https://s.example/1"), telegram))
        assertEquals("https://www.sharedapp.example/?subpub=share_privilege&f=telegram",
            share.buildShareText(share.shareType, telegram))
        // the handler's platform is its link kind
        share.platform = ShortLink("https://s.example/2")
        assertEquals("https://s.example/2", share.buildShareText(share.shareType, telegram))
    }
}
