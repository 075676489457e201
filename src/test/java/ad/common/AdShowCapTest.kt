package ad.common

import ad.sdk.AdConfig2
import ad.sdk.AdSdk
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
 * Caps and error paths of the app's ad placements on the MAX stand-in, with the ad config the
 * local backend serves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdShowCapTest {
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
    fun dailyShowCountStopsThePlacementUntilTheNextDay() {
        // the limiter stamps shows with the wall clock and DateUtils reads the emulator's clock:
        // both on the same day
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // backtoapp_interstitial allows two shows a day
        repeat(2) {
            assertEquals(1, load("backtoapp_interstitial").loaded)
            (AdSdk.getAd("backtoapp_interstitial") as InterstitialAd2).showWithCountDown(activity, 3)
            idle()
        }
        assertEquals(2, AdShowLimiter.getShowCount("backtoapp_interstitial"))
        assertEquals(0, load("backtoapp_interstitial").loaded)
        assertFalse(AdSdk.hasAd("backtoapp_interstitial"))
        // the count belongs to the day of the last show
        AdShowLimiter.kvStore.putLong("ad_last_show_time_backtoapp_interstitial", System.currentTimeMillis() - 86_400_000L * 2)
        assertEquals(0, AdShowLimiter.getShowCount("backtoapp_interstitial"))
        assertEquals(1, load("backtoapp_interstitial").loaded)
    }

    @Test
    fun placementWithoutWaterfallFailsAndAllFailingRequestsStayQuiet() {
        val config = backend.configFile
        config.writeText(config.readText()
            .replace("\"id\": \"searchresult_native\"", "\"id\": \"searchresult_native_off\"")
            .replace("\"unit_id\": \"exit-native\"", "\"unit_id\": \"fail-exit-native\""))
        config.setLastModified(System.currentTimeMillis() + 5000)
        applyConfig { ads.placement.MediationConfig().lazyPlacements!!.none { it.id == "searchresult_native" } }
        // switched on but no waterfall configured
        assertEquals(listOf(AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code), load("searchresult_native").failures)
        // every request fails: the load ends without telling the listener
        val exit = load("ad_app_exit")
        assertEquals(0, exit.loaded)
        assertTrue(exit.failures.isEmpty())
        assertFalse(AdSdk.isReady("ad_app_exit"))
        assertFalse(AdSdk.hasAd("ad_app_exit"))
    }
}
