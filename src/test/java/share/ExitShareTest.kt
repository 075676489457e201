package share

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.share_interface.IShareMyselfManager
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import exit.share.ExitShareDialogFragment
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The exit-share dialog, shown from the main screen when the backend's config switches it on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExitShareTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun turn(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    private fun tap(root: View, text: String) = views(root).last { it.isShown && (it as? TextView)?.text?.toString() == text }.performClick()

    /**
     * With the switch on, the dialog shows today's share count, Share and Exit and a close icon;
     * Share shows the share platforms, close closes it, and Exit (shown again) leaves the app.
     */
    @Test fun exitShareShowsTheCountAndItsButtonsWork() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        backend.configFile.writeText("""{"share": {"exit_share": {"switch": true, "new_user": 0, "interval_minute": 0},
            "share_exit_num": {"apply_server_time": false}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        IRequestConfig.requestConfig("language")
        turn { IConfigCenter.getInstance().getJsonElementData("share", "exit_share") != null }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        fun show(): View {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(IShareMyselfManager.exitShare(main.supportFragmentManager, ILanvoTixTransmitManager.createTransmit("exit")))
            val dialog = { main.supportFragmentManager.fragments.filterIsInstance<ExitShareDialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
            turn { dialog()?.view?.let { v -> texts(v).any { it.endsWith("people shared the app today") } } == true }
            return dialog()!!.dialog!!.window!!.decorView
        }
        var dialog = show()
        assertTrue(texts(dialog).toString(), texts(dialog).any { it.endsWith("people shared the app today") } &&
            texts(dialog).containsAll(listOf("Share the app", "Share", "Exit")))
        assertTrue(views(dialog).none { it is TabLayout && it.isShown })
        tap(dialog, "Share")
        turn { views(dialog).any { it is TabLayout && it.isShown && it.tabCount > 0 } }
        val tabs = views(dialog).filterIsInstance<TabLayout>().single()
        assertTrue(tabs.isShown && tabs.tabCount > 0)
        File("target/exit-share.png").outputStream().use {
            Bitmap.createBitmap(dialog.width, dialog.height, Bitmap.Config.ARGB_8888).also { b -> dialog.draw(Canvas(b)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val close = views(dialog).filterIsInstance<ImageView>().single { it.isShown && it.contentDescription == "Close" }
        assertTrue(close.drawable != null)
        close.performClick()
        turn { main.supportFragmentManager.fragments.none { it is ExitShareDialogFragment } }
        assertTrue(main.supportFragmentManager.fragments.none { it is ExitShareDialogFragment })

        dialog = show()
        tap(dialog, "Exit")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }
}
