package ad.business

import ad.AdAnalytics
import ad.FreshAdLayer
import ad.sdk.AdSdk
import ad.search.HomeFeedAdItem
import ads.placement.MediationConfig
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.exit.ExitDialog
import app.recycler.BaseGroupAdapter
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.ad.ad_interface.IAdBackPressableProvider
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.file.Files

/**
 * The ad layer from the program's start (the real App's AdInterfaceApp, SplashActivity, then the
 * MainActivity it starts, where AdFirstActivityCreateALC preloads the placements), with the ad
 * config of the local backend and the MAX stand-in; each job's events reach the App's analytics.
 */
@RunWith(RobolectricTestRunner::class)
class AdStartupTest {
    companion object {
        private lateinit var backend: LocalBackend

        // Before Robolectric creates the App, so its hosts point at the local backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            // the exit placement served through the bundled Huawei ads kit's adapter copy (huawei/ads/adapter;
            // the HMS ads stand-in fills a placeholder ad)
            backend.configFile.writeText(backend.configFile.readText()
                .replace("{\"platform\": \"max\", \"unit_id\": \"exit-native\"", "{\"platform\": \"huawei\", \"unit_id\": \"exit-native\""))
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun turnUntil(tries: Int = 1000, done: () -> Boolean): Boolean {
        repeat(tries) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    private var mainScreen: ActivityController<MainActivity>? = null

    /** The screen goes as at the process's end; dialogs left in the shared dialog stack go with it. */
    @After fun close() {
        val screen = mainScreen ?: return
        val state = screen.get().lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop()
        screen.destroy()
        MvvmDialogFragment.dismissMatching { true }
    }

    /**
     * The program's start on a device that comes online once the App has its config: SplashActivity,
     * then the MainActivity it starts (the first screen starts the ad SDK and the config fetch; offline,
     * the ad layer waits for connectivity), then the network comes up and the ad layer preloads the
     * exit, home, trending and detail placements.
     */
    private fun firstScreen(): ActivityController<MainActivity> {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        AdAnalytics.watch()
        FreshAdLayer.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // the finished splash goes as the system ends it: paused before the next screen resumes, then stopped
        splash.pause()
        val screen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        mainScreen = screen
        splash.stop().destroy()
        assertTrue("ad sdk started", turnUntil { AdSdk.application != null })
        assertTrue("ad config fetched", turnUntil { !MediationConfig().lazyPlacements.isNullOrEmpty() })
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The lists in the view tree, also those inside lists (the home tab's pages are in a ViewPager2). */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is ViewGroup -> listOfNotNull(view as? RecyclerView) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun items(list: RecyclerView) =
        (list.adapter as? BaseGroupAdapter<*>)?.let { a -> (0 until a.itemCount).map { a.getItem(it) } }.orEmpty()

    @Test @Config(qualifiers = "h2000dp")
    fun homeListShowsThePlaceholderAdAtTheConfiguredPosition() {
        val main = firstScreen().get()
        // the home tab's list: the catalogue's cards with the ad rows the insertion strategy placed
        fun homeLists() = lists(main.window.decorView).filter { l -> l.isShown && items(l).any { it is HomeFeedAdItem } }
        assertTrue("home list with an ad row", turnUntil { homeLists().isNotEmpty() })
        // the backend's ad_home_feed: a fixed ad at 2, then one after every 6 cards
        assertEquals(2, items(homeLists().first()).indexOfFirst { it is HomeFeedAdItem })
        // the list came before the placement filled (past its failing first request), so its ad row
        // stays empty until bound again: the user pulls the list to refresh it
        assertTrue("ad_home_feed filled", turnUntil { AdAnalytics.reported("ad_home_feed", "ad_fill") && AdSdk.hasAd("ad_home_feed") })
        val pull = generateSequence(homeLists().first() as View) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // the refreshed list lays out its rows in the screen's frames
        fun shows() = homeLists().any { l -> l.findViewHolderForAdapterPosition(2)?.itemView?.let { "Placeholder ad" in texts(it) } == true }
        var shown = false
        repeat(1000) {
            if (!shown) shown = shows()
            if (!shown) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17)); Thread.sleep(5) }
        }
        assertTrue("ad row shows the placeholder ad", shown)
        assertTrue(AdAnalytics.reported("ad_home_feed", "ad_scene_reach"))
    }

    @Test
    fun backOnTheMainScreenShowsTheExitAdAndABackWithoutOneRefillsIt() {
        val main = firstScreen().get()
        // the start preloads the exit, home, trending and detail placements
        assertTrue("exit ad preloaded from the start", turnUntil { AdSdk.hasAd("ad_app_exit") })
        assertTrue(turnUntil { AdSdk.hasAd("ad_video_detail") })
        // the start-up dialogs (queued in the shared dialog stack) are closed, as a user would
        assertTrue(turnUntil { MvvmDialogFragment.dismissMatching { true }; MvvmDialogFragment.isStackEmpty() })
        main.onBackPressed()
        assertTrue(turnUntil { main.supportFragmentManager.fragments.any { it is ExitDialog && it.dialog?.isShowing == true } })
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
        assertTrue(texts(dialog.dialog!!.window!!.decorView).contains("Placeholder ad"))
        assertFalse(main.isFinishing)
        assertTrue(turnUntil { AdAnalytics.reported("ad_app_exit", "ad_scene_reach") })
        // the fill came through the Huawei adapter
        assertTrue(turnUntil { AdAnalytics.events().any { it["scene"] == "ad_app_exit" && it["type"] == "ad_fill" && it["platform"] == "huawei" } })

        while (AdSdk.hasAd("ad_app_exit")) AdSdk.getAd("ad_app_exit")
        assertFalse(IAdBackPressableProvider.getAdBackPressable().onBackPressed())
        assertTrue("exit ad loaded for the next Back", turnUntil { AdSdk.hasAd("ad_app_exit") })
    }

    /**
     * Served as from the start (MAX, whose ad view replaces the ad layout's content), the exit
     * dialog shows the ad with its close control and leave text: close dismisses it, leave ends the app.
     */
    @Test
    fun theExitDialogsCloseAndLeaveWorkByTap() {
        val huawei = backend.configFile.readText()
        backend.configFile.writeText(huawei.replace("{\"platform\": \"huawei\", \"unit_id\": \"exit-native\"",
            "{\"platform\": \"max\", \"unit_id\": \"exit-native\""))
        try {
            val main = firstScreen().get()
            assertTrue(turnUntil { MvvmDialogFragment.dismissMatching { true }; MvvmDialogFragment.isStackEmpty() })
            fun exitDialog(): View {
                // a Back without an exit ad loads one
                if (!AdSdk.hasAd("ad_app_exit")) IAdBackPressableProvider.getAdBackPressable().onBackPressed()
                assertTrue("exit ad", turnUntil { AdSdk.hasAd("ad_app_exit") })
                main.onBackPressed()
                assertTrue(turnUntil { main.supportFragmentManager.fragments.any { it is ExitDialog && it.dialog?.isShowing == true } })
                val decor = main.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single().dialog!!.window!!.decorView
                assertTrue(texts(decor).toString(), texts(decor).containsAll(listOf("Placeholder ad", "Exit")))
                return decor
            }
            fun shown(root: View): List<View> = if (!root.isShown) emptyList() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
            shown(exitDialog()).single { it.contentDescription?.toString() == "Close" }.performClick()
            assertTrue(turnUntil { main.supportFragmentManager.fragments.none { it is ExitDialog } })
            assertFalse(main.isFinishing)
            (shown(exitDialog()).single { (it as? TextView)?.text?.toString()?.trim() == "Exit" }).performClick()
            assertTrue(turnUntil { main.isFinishing })
        } finally {
            backend.configFile.writeText(huawei)
        }
    }

    @Test
    fun returningAfterTheConfiguredAbsenceShowsTheInterstitial() {
        val screen = firstScreen()
        // leaving the app preloads the back-to-app interstitial (AdInterfaceApp's foreground tracker)
        screen.pause().stop()
        assertTrue(turnUntil { AdSdk.hasAd("backtoapp_interstitial") })
        // the backend's backtoapp_interstitial: background_needtime_seconds 5, splash_delay 500
        Thread.sleep(5_100)
        while (shadowOf(app).nextStartedActivity != null) continue
        screen.start().resume()
        val splash = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == "com.ixvonex.ad.ad_sdk.ui.AdSplashActivity" }

        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(splash.component!!.className) as Class<FragmentActivity>, splash).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(page.get().isFinishing)
        // the stand-in showed it (the show counts toward the placement's daily cap)
        assertFalse(AdSdk.hasAd("backtoapp_interstitial"))
        assertTrue(turnUntil { AdAnalytics.reported("backtoapp_interstitial", "ad_show") })
        page.pause().stop().destroy()
    }
}
