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
import android.app.AlarmManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.provider.Settings
import app.soltelix.SolteLixDialog
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import androidx.test.core.app.ApplicationProvider
import app.unlock.UnlockDownloadDialogFragment
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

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

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Sharing a watch link to a listed app offers the app; its "Share with the app" opens the
     * unlock-download dialog, which says it is checking, then shows Open downloads alone, whose tap
     * schedules the app's restart.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theInterceptsOpenShowsTheUnlockCheckThenOpenDownloads() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val config = backend.configFile.readText()
        applyShareConfig("{\"intercept\": {\"is_open\": true, \"install_day\": 0, \"pkg_list\": [\"org.telegram.messenger\"]}}")
        backend.configFile.writeText(config)
        assertTrue(ISolteLixManager.checkIntercept("https://www.youtube.com/watch?v=abc", telegram))
        shadowOf(Looper.getMainLooper()).idle()
        val offer = screen.supportFragmentManager.fragments.filterIsInstance<SolteLixDialog>().single().dialog!!.window!!.decorView
        // the offer for a shared watch link asks to share the video with the app's link
        assertTrue(shown(offer).toString(), "Share the video with this app's link" in shown(offer))
        views(offer).single { it.isShown && (it as? TextView)?.text?.toString() == "Share with the app" }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun unlock() = screen.supportFragmentManager.fragments.filterIsInstance<UnlockDownloadDialogFragment>().single().dialog!!.window!!.decorView
        assertTrue(shown(unlock()).toString(), shown(unlock()).containsAll(listOf("Checking your share…")) &&
            "Open downloads" !in shown(unlock()) && "Retry" !in shown(unlock()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(shown(unlock()).toString(), shown(unlock()).containsAll(listOf("Downloads are unlocked", "Open downloads")) && "Retry" !in shown(unlock()))
        File("target/unlock-download.png").outputStream().use { out ->
            val root = unlock()
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        views(unlock()).single { it.isShown && (it as? TextView)?.text?.toString() == "Open downloads" }.performClick()
        val alarms = app.getSystemService(AlarmManager::class.java)
        assertTrue(shadowOf(alarms).nextScheduledAlarm != null)
    }
}
