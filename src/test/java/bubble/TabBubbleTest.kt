package bubble

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.guide.settings.GuideSettings
import app.lanvalix.LanvaLixConfig
import app.raltetor.RalteTorSettings
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import home.tabs.HomeTab
import home.tabs.TabRegistry
import local.recent.RecentGuide
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shortvideo.ShortDalnoVel
import java.nio.file.Files

/** BubbleApp's guide bubbles over the main screen's bottom tabs: the first that can show is laid out; opening its tab consumes it. */
@RunWith(RobolectricTestRunner::class)
class TabBubbleTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    @After fun stop() = backend.stop()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun bubble(main: MainActivity): View? = main.window.decorView.findViewById(R.id.bubble_message)

    @Test
    fun anUpgradedUsersRecentBubbleShowsOnLibraryAndOpeningLibraryConsumesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // an upgrade that brought only the local-recent guide
        ShortDalnoVel.guide = false
        LanvaLixConfig.guide = false
        RalteTorSettings.setGuideEnabled(false)
        GuideSettings.tabGuide = false
        RecentGuide.guide = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val shown = bubble(main) as TextView
        assertEquals(main.getString(R.string.bubble_local_recent), shown.text.toString())

        // a tap opens the Library tab, whose page consumes the bubble
        shown.performClick()
        idle()
        assertEquals(HomeTab.Library, TabRegistry.currentTab.value.tab)
        assertNull(bubble(main))
        assertFalse(RecentGuide.guide)
    }
}
