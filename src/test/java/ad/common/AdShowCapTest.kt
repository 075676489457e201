package ad.common

import ad.AdAnalytics
import ad.FreshAdLayer
import ad.sdk.AdSdk
import ads.api.AdInfo
import ads.api.InterstitialAdInfo
import ads.placement.MediationConfig
import android.app.Activity
import android.os.Looper
import android.os.Bundle
import android.provider.Settings
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import androidx.test.core.app.ApplicationProvider
import app.buried.ConfigSyncManager
import localbackend.LocalBackend
import mediation.AdLoaderListener
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * Caps and error paths of the app's ad placements, as the real App starts its ad layer, on the
 * MAX stand-in with the ad config the local backend serves.
 */
@RunWith(RobolectricTestRunner::class)
class AdShowCapTest {
    companion object {
        private lateinit var backend: LocalBackend
        private lateinit var config: String

        // Before Robolectric creates the App, so its hosts point at the local backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            config = backend.configFile.readText()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private lateinit var screen: ActivityController<MainActivity>
    private val activity: Activity get() = screen.get()

    private class Listener : AdLoaderListener {
        var loaded = 0
        val failures = mutableListOf<Int>()
        override fun onAdLoaded() { loaded++ }
        override fun onLoadFailed(code: Int, msg: String) { failures += code }
        override fun onAdClicked(ad: AdInfo) {}
        override fun onAdClosed(ad: AdInfo, complete: Boolean) {}
    }

    private fun turnUntil(done: () -> Boolean): Boolean {
        repeat(500) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    /** The program's start: SplashActivity starts the ad SDK (AdFirstActivityCreateALC), then MainActivity; the App fetches the ad config. */
    @Before
    fun firstScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        AdAnalytics.watch()
        FreshAdLayer.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue("ad sdk started", turnUntil { AdSdk.application != null })
        assertTrue("ad config fetched", turnUntil { !MediationConfig().lazyPlacements.isNullOrEmpty() })
    }

    @After
    fun restoreConfig() = serve(config)

    /** Serves [text] as the config, newer than every config served before. */
    private fun serve(text: String) {
        val last = backend.configFile.lastModified()
        backend.configFile.writeText(text)
        backend.configFile.setLastModified(maxOf(last, System.currentTimeMillis()) + 10_000)
    }

    /** Serves [edit] of the config and lets the App fetch it again (as it does when the network comes back). */
    private fun refetch(edit: (String) -> String, applied: () -> Boolean) {
        serve(edit(config))
        ConfigSyncManager.restartSync("wifi")
        assertTrue("config applied", turnUntil(applied))
    }

    private fun load(placement: String) = Listener().also {
        AdSdk.loadAd(activity, placement, Bundle(), it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dailyShowCountStopsThePlacementUntilTheNextDay() {
        // the limiter stamps shows with the wall clock and DateUtils reads the emulator's clock:
        // both on the same day
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // backtoapp_interstitial allows two shows a day
        repeat(2) {
            assertEquals(1, load("backtoapp_interstitial").loaded)
            (AdSdk.getAd("backtoapp_interstitial") as InterstitialAdInfo).showWithCountDown(activity, 3)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, AdShowLimiter.getShowCount("backtoapp_interstitial"))
        assertEquals(0, load("backtoapp_interstitial").loaded)
        assertFalse(AdSdk.hasAd("backtoapp_interstitial"))
        // each show and the blocked load reach the App's analytics
        assertTrue(turnUntil { AdAnalytics.events().count { it["scene"] == "backtoapp_interstitial" && it["type"] == "ad_show" } == 2 })
        assertTrue(turnUntil { AdAnalytics.reported("backtoapp_interstitial", "block") })
        // the count belongs to the day of the last show
        AdShowLimiter.kvStore.putLong("ad_last_show_time_backtoapp_interstitial", System.currentTimeMillis() - 86_400_000L * 2)
        assertEquals(0, AdShowLimiter.getShowCount("backtoapp_interstitial"))
        assertEquals(1, load("backtoapp_interstitial").loaded)
    }

    @Test
    fun placementWithoutWaterfallFailsAndAllFailingRequestsStayQuiet() {
        refetch({
            it.replace("\"id\": \"searchresult_native\"", "\"id\": \"searchresult_native_off\"")
                .replace("\"unit_id\": \"exit-native\"", "\"unit_id\": \"fail-exit-native\"")
        }) { MediationConfig().lazyPlacements!!.none { it.id == "searchresult_native" } }
        // switched on but no waterfall configured
        assertEquals(listOf(AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code), load("searchresult_native").failures)
        // every request fails: the load ends without telling the listener
        while (AdSdk.hasAd("ad_app_exit")) AdSdk.getAd("ad_app_exit")
        val exit = load("ad_app_exit")
        assertEquals(0, exit.loaded)
        assertTrue(exit.failures.isEmpty())
        assertFalse(AdSdk.isReady("ad_app_exit"))
        assertFalse(AdSdk.hasAd("ad_app_exit"))
    }
}
