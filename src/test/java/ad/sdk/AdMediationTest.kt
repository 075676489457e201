package ad.sdk

import ad.FreshAdLayer
import ads.api.AdInfo
import ads.api.NativeAdInfo
import com.ixvonex.ad.ad_sdk.config.IAdConfig
import ads.placement.MediationConfig
import android.app.Activity
import android.os.Looper
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.buried.ConfigSyncManager
import localbackend.LocalBackend
import mediation.AdLoaderListener
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The app's mediation as the real App starts its ad layer, on the MAX stand-in with the ad config
 * the local backend serves: the waterfall of a placement, its switches and the back-to-app splash.
 */
@RunWith(RobolectricTestRunner::class)
class AdMediationTest {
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

    private lateinit var screen: ActivityController<FragmentActivity>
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

    /** The first screen starts the ad SDK (AdFirstActivityCreateALC); the App fetches the ad config. */
    @Before
    fun firstScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        FreshAdLayer.reset()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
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
    fun homeFeedWaterfallMovesPastTheFailingRequestAndQueuesTheFill() {
        // the start-up preload may have filled the placement already: hand those out first
        while (AdSdk.hasAd("ad_home_feed")) AdSdk.getAd("ad_home_feed")
        val bundle = Bundle()
        val listener = Listener()
        AdSdk.loadAd(activity, "ad_home_feed", bundle, listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, listener.loaded)
        assertTrue(bundle.getString("key_req_id")!!.isNotEmpty())
        val ad = AdSdk.getAd("ad_home_feed") as NativeAdInfo
        assertEquals("max", ad.getAdSource())
        assertEquals("Open", ad.getAdCallToAction())
        // handed out once: the queue is empty afterwards
        assertNull(AdSdk.getAd("ad_home_feed"))
    }

    @Test
    fun switchesFromTheConfigBlockLoads() {
        val adConfig = IAdConfig.service
        // the placement's own switch off: only that placement stops
        refetch({ it.replace("\"ad_app_exit\": {\"ad_switch\": 1", "\"ad_app_exit\": {\"ad_switch\": 0") }) {
            !adConfig.getAdSwitch("ad_app_exit")
        }
        assertEquals(0, load("ad_app_exit").loaded)
        assertEquals(1, load("ad_video_detail").loaded)
        // the master switch off: every placement stops
        refetch({ it.replace("\"ad_config\": {\"ad_switch\": 1", "\"ad_config\": {\"ad_switch\": 0") }) {
            !adConfig.getAdSwitch()
        }
        assertEquals(0, load("trendingfeed_native").loaded)
        assertFalse(AdSdk.hasAd("ad_video_detail"))
    }

    @Test
    fun aPlacementLeavingTheConfigLetsTheOtherLoadersTakeTheNewWaterfall() {
        // both placements have their loaders, the search result one first
        load("searchresult_native")
        while (AdSdk.hasAd("ad_app_exit")) AdSdk.getAd("ad_app_exit")
        assertEquals(1, load("ad_app_exit").loaded)
        while (AdSdk.hasAd("ad_app_exit")) AdSdk.getAd("ad_app_exit")
        // the new config drops the search result placement and gives the exit one a failing unit
        refetch({
            it.replace("\"id\": \"searchresult_native\"", "\"id\": \"searchresult_native_off\"")
                .replace("\"unit_id\": \"exit-native\"", "\"unit_id\": \"fail-exit-native\"")
        }) { MediationConfig().lazyPlacements!!.none { it.id == "searchresult_native" } }
        // the exit loader follows the new waterfall: its only request fails
        assertEquals(0, load("ad_app_exit").loaded)
        assertFalse(AdSdk.hasAd("ad_app_exit"))
    }
}
