package ad.sdk

import ad.common.AdShowLimiter
import ads.api.AdInfo
import ads.api.InterstitialAd2
import ads.api.NativeAd2
import ads.config.BackToAppConfig
import app.ads.foreground.ForegroundBackgroundTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigRepository
import app.info.AppInfoHolder
import app.init.AppInitializerDispatcher
import com.google.gson.JsonParser
import com.ixvonex.network_interface.INetworkManager
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import mediation.AdLoaderListener
import netbase.GlobalHost
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files

/**
 * The app's mediation on the MAX stand-in, with the ad config the local backend serves: the
 * waterfall of a placement, its gating rules and their error paths.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdMediationTest {
    private lateinit var backend: LocalBackend
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var activity: Activity
    private val inits = mutableListOf<Boolean>()
    private val adConfig get() = com.ixvonex.ad.ad_sdk.config.IAdConfig.service

    private class Listener : AdLoaderListener {
        var loaded = 0
        val failures = mutableListOf<Int>()
        override fun onAdLoaded() { loaded++ }
        override fun onLoadFailed(code: Int, msg: String) { failures += code }
        override fun onAdClicked(ad: AdInfo) {}
        override fun onAdClosed(ad: AdInfo, complete: Boolean) {}
    }

    @Before
    fun start() {
        backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        // the program's start as App makes it, then the config it fetches from its backend
        AppInfoHolder.init(app, 30600102, "3.6.0.102")
        AppInitializerDispatcher.attachBaseContext(app)
        settings.data.SettingsDataManager.init(app)
        AppInitializerDispatcher.dispatchCreate(app)
        applyConfig()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSdk.init(app, AdConfig2.ConfigBuilder().build()) { inits += it }
        idle()
    }

    @After
    fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Fetches the backend's config into the app and waits until [applied] reads true. */
    private fun applyConfig(applied: () -> Boolean = { adConfig.getAdSwitch() && adConfig.getAdSwitch("ad_app_exit") }) = runBlocking {
        val data = INetworkManager.a().client.newCall(
            Request.Builder().url(GlobalHost().getHost() + "api/appconfig/config/get?anm=ixvonex").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }
        ConfigRepository.updateFlow.emit(data to ("" to ("sig" to "sig")))
        val end = System.currentTimeMillis() + 5000
        while (ads.placement.MediationConfig().lazyPlacements.isNullOrEmpty() || !applied()) {
            assertTrue("config timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun load(placement: String, bundle: Bundle? = Bundle()) = Listener().also {
        AdSdk.loadAd(activity, placement, bundle, it)
        idle()
    }

    @Test
    fun homeFeedWaterfallMovesPastTheFailingRequestAndQueuesTheFill() {
        // every counted adapter (MAX, Pangle, Vungle) reports once, and only success
        assertEquals(listOf(true), inits)
        val bundle = Bundle()
        val listener = load("ad_home_feed", bundle)
        assertEquals(1, listener.loaded)
        assertTrue(bundle.getString("key_req_id")!!.isNotEmpty())
        assertTrue(AdSdk.hasAd("ad_home_feed"))
        val ad = AdSdk.getAd("ad_home_feed") as NativeAd2
        assertEquals("max", ad.getAdSource())
        assertEquals("Open", ad.getAdCallToAction())
        // handed out once: the queue is empty afterwards
        assertNull(AdSdk.getAd("ad_home_feed"))
    }

    @Test
    fun switchesFromTheConfigBlockLoads() {
        val config = backend.configFile
        val text = config.readText()
        // the placement's own switch off: only that placement stops
        config.writeText(text.replace("\"ad_app_exit\": {\"ad_switch\": 1", "\"ad_app_exit\": {\"ad_switch\": 0"))
        config.setLastModified(System.currentTimeMillis() + 5000)
        applyConfig { !adConfig.getAdSwitch("ad_app_exit") }
        assertEquals(0, load("ad_app_exit").loaded)
        assertEquals(1, load("ad_video_detail").loaded)
        // the master switch off: every placement stops
        config.writeText(text.replace("\"ad_config\": {\"ad_switch\": 1", "\"ad_config\": {\"ad_switch\": 0"))
        config.setLastModified(System.currentTimeMillis() + 10000)
        applyConfig { !adConfig.getAdSwitch() }
        assertEquals(0, load("trendingfeed_native").loaded)
        assertFalse(AdSdk.hasAd("ad_video_detail"))
    }

    @Test
    fun returningFromTheBackgroundOpensTheInterstitialSplash() {
        val config = backend.configFile
        config.writeText(config.readText().replace("\"background_needtime_seconds\": 5", "\"background_needtime_seconds\": 0"))
        config.setLastModified(System.currentTimeMillis() + 5000)
        applyConfig { BackToAppConfig().getBackgroundNeedTimeSeconds() == 0L }
        // as AdInterfaceApp registers it
        app.registerActivityLifecycleCallbacks(ForegroundBackgroundTracker())
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // going to the background preloads the placement
        screen.pause().stop()
        idle()
        assertTrue(AdSdk.hasAd("backtoapp_interstitial"))
        Thread.sleep(5)
        screen.start().resume()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals("com.ixvonex.ad.ad_sdk.ui.AdSplashActivity", splash.component!!.className)
        assertEquals("backtoapp_interstitial", splash.getStringExtra("placement_id"))
        assertEquals(3, splash.getIntExtra("close_countdown", 0))
    }
}
