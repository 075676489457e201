package fans

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.ixvonex.module.fission_impl.club.ClubActivity
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import fans3.FansEnterPage
import free.tube.premium.dzapk.R
import library.Boot
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.nio.file.Files

/** The Me tab's invite-code entry from the program's start, on the real App and the local backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteCodeEntryTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun codesSent() = backend.received["api/dev/invite/update"].orEmpty().filter { it.form["type"] == "input_code" }

    private fun turn(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(root: View, text: String) {
        var v: View? = views(root).last { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun png(view: View, name: String) = File("target/$name.png").outputStream().use {
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { b -> view.draw(Canvas(b)) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Me → Enter invite code: a blank code is not sent; a code no device holds is refused with
     * "does not exist" and the entry stays; another device's code (handed out by the backend's
     * invite endpoint) is accepted, the entry closes and the club shows the code as entered.
     */
    @Config(qualifiers = "w400dp-h2400dp")
    @Test fun wrongCodeIsRefusedAndAnotherDevicesCodeIsEntered() {
        val app = Boot.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val friend = JsonParser.parseString(URL("${backend.url}api/dev/invite/get?did=dfriend").readText())
            .asJsonObject["data"].asJsonObject["invite_code"].asString
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val tabs = main.requireViewById<View>(R.id.main_bottom_tab)
        turn { views(tabs).any { it.isShown && (it as? TextView)?.text == main.getString(R.string.uy) } }
        tap(tabs, main.getString(R.string.uy))
        turn { views(main.window.decorView).any { it.isShown && (it as? TextView)?.text == main.getString(R.string.fans_enter_invite_code) } }
        tap(main.window.decorView, main.getString(R.string.fans_enter_invite_code))
        val entry = { main.supportFragmentManager.fragments.filterIsInstance<FansEnterPage>().firstOrNull { it.dialog?.isShowing == true } }
        turn { entry() != null }
        val enter = entry()!!.requireView()
        val input = views(enter).filterIsInstance<EditText>().single { it.isShown }

        tap(enter, "Confirm")
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(0, codesSent().size)

        input.setText("NOSUCH9")
        tap(enter, "Confirm")
        turn { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.fans_code_not_exist), ShadowToast.getTextOfLatestToast())
        png(entry()!!.dialog!!.window!!.decorView, "fans_enter_wrong_code")
        assertTrue(entry() != null)

        input.setText(friend)
        tap(enter, "Confirm")
        turn { ShadowToast.getTextOfLatestToast() == main.getString(R.string.fans_input_code_success) }
        assertEquals(main.getString(R.string.fans_input_code_success), ShadowToast.getTextOfLatestToast())
        turn { entry() == null }
        assertTrue(entry() == null)

        // the club's input row holds the entered code with its done mark
        ClubActivity.start(main, "me")
        val club = Robolectric.buildActivity(ClubActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val shownCode = { views(club.window.decorView).filterIsInstance<EditText>().singleOrNull { it.isShown } }
        turn { shownCode()?.text?.toString() == friend }
        png(club.window.decorView, "fans_club_code_entered")
        val row = shownCode()!!.parent as ViewGroup
        assertEquals(friend, shownCode()!!.text.toString())
        val done = row.getChildAt(4)
        assertTrue(done.isShown && done.background != null && done.width > 0)
    }
}
