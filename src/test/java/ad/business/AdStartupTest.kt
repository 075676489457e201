package ad.business

import ad.scene.Scene
import ad.scene.TabPointer
import ad.sdk.AdSdk
import ad.search.HomeFeedAdItem
import ads.placement.MediationConfig
import app.adsize.AdSize
import com.ixvonex.ad.ad_interface.strategy.IAdItemInsertStrategy
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import databinding.AdItemHomeFeedBinding
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.ad.ad_interface.IAdBackPressableProvider
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * The ad layer as the real App starts it (AdInterfaceApp, then AdFirstActivityCreateALC on the
 * first screen), with the ad config of the local backend and the MAX stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AdStartupTest {
    companion object {
        private lateinit var backend: LocalBackend

        // Before Robolectric creates the App, so its hosts point at the local backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            // the exit placement served through the bundled Pangle SDK copy (its stand-in fills a placeholder ad)
            backend.configFile.writeText(backend.configFile.readText()
                .replace("{\"platform\": \"max\", \"unit_id\": \"exit-native\"", "{\"platform\": \"pangle\", \"unit_id\": \"exit-native\""))
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private fun turnUntil(done: () -> Boolean): Boolean {
        repeat(500) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    /** The first screen; the App fetches the ad config from its backend as it starts. */
    private fun firstScreen(configFirst: Boolean = false): ActivityController<FragmentActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        if (configFirst) {
            assertTrue(turnUntil { !MediationConfig().lazyPlacements.isNullOrEmpty() })
            // online, so the first screen preloads at once instead of waiting for connectivity
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertTrue("ad sdk started", turnUntil { AdSdk.application != null })
        assertTrue("ad config fetched", turnUntil { !MediationConfig().lazyPlacements.isNullOrEmpty() })
        return screen
    }

    @Test
    fun leavingTheAppPreloadsTheBackToAppInterstitial() {
        // AdInterfaceApp registered the foreground tracker when the App started
        firstScreen().pause().stop()
        assertTrue(turnUntil { AdSdk.hasAd("backtoapp_interstitial") })
    }

    @Test
    fun startUpPreloadsTheExitAdWhichBackShowsAndABackWithoutOneRefillsIt() {
        // the config is in and the device online when the first screen opens (as behind the splash);
        // AdSdk's init callback reports false at once (no adapter sets initFlag), so the
        // first screen preloads the exit, home, trending and detail placements
        firstScreen(configFirst = true)
        assertTrue("exit ad preloaded from the start", turnUntil { AdSdk.hasAd("ad_app_exit") })
        assertTrue(turnUntil { AdSdk.hasAd("ad_video_detail") })
        // Back takes the exit ad the Pangle copy served
        assertTrue(IAdBackPressableProvider.getAdBackPressable().onBackPressed())

        while (AdSdk.hasAd("ad_app_exit")) AdSdk.getAd("ad_app_exit")
        assertFalse(IAdBackPressableProvider.getAdBackPressable().onBackPressed())
        assertTrue("exit ad loaded for the next Back", turnUntil { AdSdk.hasAd("ad_app_exit") })
    }

    @Test
    fun homeFeedGetsAdRowsAtTheConfiguredPositions() {
        firstScreen()
        // the backend's ad_home_feed: a fixed ad at 2, then one after every 6 cards
        val rows = IAdItemInsertStrategy.strategy.getAdItem(
            Scene.Featured, "page-1", TabPointer(0, "home", "home", 0, "featured", "featured"),
            List(10) { AdSize.BIG }, false, ILanvoTixTransmitManager.createTransmit()
        )
        assertEquals(listOf(2, 9), rows.map { it.first })
        assertTrue(rows.all { it.second is HomeFeedAdItem })

        // the row asks the placement for its ad as it binds; with none ready it stays hidden and loads one
        val row = rows[0].second as HomeFeedAdItem
        fun bind(): AdItemHomeFeedBinding {
            val view = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>()).inflate(row.getLayoutRes(), null)
            val holder = row.createViewHolder(view)
            row.bindItemWithPayloads(holder, 2, emptyList())
            return holder.binding
        }
        if (!AdSdk.hasAd("ad_home_feed")) {
            assertEquals(View.GONE, bind().adGroup.visibility)
            assertTrue(turnUntil { AdSdk.hasAd("ad_home_feed") })
        }
        val shown = bind()
        assertEquals(View.VISIBLE, shown.adGroup.visibility)
        assertEquals("max", row.getAdItem()!!.getAdSource())
    }

    @Test
    fun returningAfterTheConfiguredAbsenceOpensTheInterstitialPageWhichShowsTheAdAndCloses() {
        val screen = firstScreen()
        screen.pause().stop()
        assertTrue(turnUntil { AdSdk.hasAd("backtoapp_interstitial") })
        // the backend's backtoapp_interstitial: background_needtime_seconds 5, splash_delay 500
        Thread.sleep(5_100)
        screen.start().resume()
        val splash = shadowOf(screen.get()).nextStartedActivity
        assertEquals("com.ixvonex.ad.ad_sdk.ui.AdSplashActivity", splash.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(splash.component!!.className) as Class<FragmentActivity>, splash).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(page.get().isFinishing)
    }
}
