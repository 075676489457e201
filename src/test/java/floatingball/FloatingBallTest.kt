package floatingball

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import app.sdk.ViewIds
import app.ads.foreground.AdFloatingBallKeys
import app.floatball.FloatingBallEntity
import app.floatingball2.BallEntryType
import app.floatingball2.MainTab
import ballpanel.FloatingBallSlot
import com.torrono.sdk.ui.view.InteractiveView
import featured.home.FeaturedHomeFragment
import free.tube.premium.dzapk.R
import tags.viewTag
import com.ixvonex.modulle.floating_ball_interface.db.FloatingBallDatabase
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import floatingball.filter.DeeplinkFilter
import floatingball.filter.NewUserFilter
import floatingball.filter.TabNameFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import s9.WebViewRegistry
import java.io.File
import java.nio.file.Files

/** The floating ball: FloatingBallApp's manager loads the welcome egg when the main screen opens; its filters pick where a ball may show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FloatingBallTest {
    /** One backend for the class: the app's network client keeps the first test's address. */
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun ball(tabs: String, jump: String, url: String = "", installSeconds: Long = 0) =
        FloatingBallEntity(7, jump, url, "", 1, 0, 0, 100, 100, "", 3, "", "Hi", tabs, installSeconds, 0, 1)

    @Test
    fun theMainScreenLoadsTheWelcomeEggIntoTheBallDatabaseAndPublishesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val until = System.currentTimeMillis() + 20_000
        while (FloatingBallManager.dataFlow.value.first != "net" && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val (from, balls) = FloatingBallManager.dataFlow.value
        assertEquals("${backend.received.keys}", "net", from)
        assertTrue(backend.received["api/welcome/egg/get"].orEmpty().isNotEmpty())
        assertEquals(listOf(1L), balls!!.map { it.id })
        assertEquals(listOf(MainTab.Home) to BallEntryType.AdSdk, balls.single().tabs to balls.single().jumpMode)
        assertEquals(balls, runBlocking(Dispatchers.IO) { FloatingBallDatabase.getInstance().getDao().getAll() })
        // the home page's ball slot takes the ball's frame, which holds the ad ball's view
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.single { it is FeaturedHomeFragment }
        val slot = home.requireView().findViewWithTag<FrameLayout>(viewTag(FloatingBallSlot))!!
        while (slot.findViewById<View>(R.id.floating_ball) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val ball = slot.findViewById<View>(R.id.floating_ball)!!
        assertTrue(ball.findViewById<View>(AdFloatingBallKeys.ballViewId) is InteractiveView)
        // the flat-ads ad fills and loads its page (the host's web view loads nothing: the test plays the page's load)
        while (WebViewRegistry.getInstance().webViews.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val page = WebViewRegistry.getInstance().webViews.values.single()
        shadowOf(page).webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ball.isShown && ball.width > 0 && ball.height > 0)
        // its icon shows the SDK's placeholder picture (the ad names no icon image)
        assertTrue(ball.findViewById<ImageView>(ViewIds.iconImage)!!.drawable != null)
        assertTrue(backend.received["api/tracker/config/sdk_conf"] != null)
        val shot = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        main.window.decorView.draw(Canvas(shot))
        File("target/floating-ball-home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // a tap on the ball's icon opens the ad's link and reaches its click tracker
        ball.findViewById<View>(ViewIds.iconImage)!!.performClick()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW to "${backend.url}flat-ads/page", opened.action to opened.dataString!!.substringBefore('?'))
        while (backend.received["flat-ads/click"] == null && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(backend.received["flat-ads/click"] != null)
    }

    /** A video opened from the home list and minimized (Back: its mini player shows above the tab bar), then the main screen recreated (a theme change, a rotation): the page stays minimized and the new home page shows the ball. */
    @Test
    fun theMainScreenRecreatedWhileAVideoIsMinimizedShowsTheBallOnItsHomePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        fun idleUntil(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val row = { views(screen.get().window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null && FloatingBallManager.dataFlow.value.first == "net" }
        generateSequence(row()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil { IVideoDetailBottomSheet.bottomSheetFlow.value == BottomSheetBehavior.STATE_EXPANDED }
        screen.get().onBackPressed()
        idleUntil { IVideoDetailBottomSheet.bottomSheetFlow.value == BottomSheetBehavior.STATE_COLLAPSED }
        // the mini player's title shows whole above the bottom tab bar
        val title = { screen.get().findViewById<TextView>(R.id.overlay_title_text_view) }
        val shown = Rect()
        val bar = IntArray(2).also { screen.get().requireViewById<View>(R.id.main_bottom_tab).getLocationInWindow(it) }
        idleUntil { title()?.getGlobalVisibleRect(shown) == true && shown.height() == title()!!.height && shown.bottom <= bar[1] }
        assertTrue("$shown ${bar[1]}", title()!!.text.toString() == "Cat meets cucumber" && shown.height() == title()!!.height && shown.bottom <= bar[1])
        // what the main thread's coroutines throw (on a device: the app ends)
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        screen.recreate()
        val main = screen.get()
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.single { it is FeaturedHomeFragment }
        val ball = { home.requireView().findViewWithTag<FrameLayout>(viewTag(FloatingBallSlot)).findViewById<View>(R.id.floating_ball) }
        // the ad ball shows once its page loads (the host's web view loads nothing: the test plays the loads)
        idleUntil {
            WebViewRegistry.getInstance().webViews.values.forEach {
                shadowOf(it).webViewClient.onPageStarted(it, shadowOf(it).lastLoadedUrl, null)
                shadowOf(it).webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl)
            }
            ball()?.isShown == true
        }
        // the recreated detail page stays minimized: its mini player shows the video over the home page with its ball
        val mini = { main.findViewById<TextView>(R.id.overlay_title_text_view) }
        idleUntil { mini()?.getGlobalVisibleRect(Rect()) == true && mini()!!.text.toString() == "Cat meets cucumber" }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(main.requireViewById<FrameLayout>(R.id.fragment_player_holder)).state)
        assertTrue(mini()!!.getGlobalVisibleRect(Rect()) && mini()!!.text.toString() == "Cat meets cucumber")
        assertTrue(ball()!!.isShown && ball()!!.width > 0 && ball()!!.height > 0)
        val shot = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        main.window.decorView.draw(Canvas(shot))
        File("target/floating-ball-recreated.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun filtersKeepABallToItsTabsToUsersPastItsInstallDelayAndToLinksThatOpen() {
        val home = ball("home,music", "url")
        assertTrue(TabNameFilter().accept(home, MainTab.Music))
        assertFalse(TabNameFilter().accept(home, MainTab.Trending))
        // an unknown tab name means Home
        assertTrue(TabNameFilter().accept(ball("nowhere", "url"), MainTab.Home))

        assertTrue(NewUserFilter().accept(home, MainTab.Home))
        assertFalse(NewUserFilter().accept(ball("home", "url", installSeconds = 100L * 365 * 86400), MainTab.Home))

        // a deep link must open an activity: the app's own link host does, another doesn't
        assertTrue(DeeplinkFilter().accept(ball("home", "deeplink", "https://link.host.example/app/video?id=1"), MainTab.Home))
        assertFalse(DeeplinkFilter().accept(ball("home", "deeplink", "nolink://x"), MainTab.Home))
        assertTrue(DeeplinkFilter().accept(ball("home", "browser", "nolink://x"), MainTab.Home))
    }
}
