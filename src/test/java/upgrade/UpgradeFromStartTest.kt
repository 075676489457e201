package upgrade

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.teltanix.QuaneLixDialog
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.nio.file.Files

/** An available upgrade from the program's start: the detail page's download asks to upgrade first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UpgradeFromStartTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end: its tab bar resets the current tab. */
    @After fun close() { screen?.pause()?.stop()?.destroy() }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** With the backend offering an upgrade for the download scene, the download button shows the upgrade dialog, not the download list. */
    @Test fun anAvailableUpgradeShowsItsDialogOnTheDownloadButton() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        backend.configFile.writeText("""{"upgrade_guide": {"scenes": {"download": {"is_open": true, "frequency": 1}},
            "upgrade": {"pkg": "free.tube.premium.dzapk", "link": "${backend.url}apk/new.apk", "attempts": 1, "type": "download"}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        IRequestConfig.requestConfig("language")
        idleUntil { IConfigCenter.getInstance().getJsonElementData("upgrade_guide", "scenes") != null }

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        val row = { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null }
        generateSequence(row()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        val download = { detail()?.view?.findViewById<View>(R.id.detail_controls_download)?.takeIf { it.isShown } }
        idleUntil { download() != null }
        download()!!.performClick()

        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<QuaneLixDialog>().firstOrNull { it.view != null } }
        idleUntil { dialog() != null }
        assertTrue(dialog()!!.requireView().isShown)
        assertNull(main.supportFragmentManager.findFragmentByTag("downloadDialog"))
    }
}
