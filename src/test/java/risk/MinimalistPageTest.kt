package risk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.style.Style
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.risk_impl.minimalist.MinimalistActivity
import com.ixvonex.module.risk_interface.IMinimalistComponent
import com.ixvonex.module.risk_interface.IRuntimeEnv
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The minimalist page, opened through its registered component as the app opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MinimalistPageTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) { idle(); Thread.sleep(5) }
        assertTrue(condition())
    }

    private fun browser(page: MinimalistActivity): WebView {
        await { page.supportFragmentManager.findFragmentByTag("miniBrowser")?.view != null }
        return views(page.supportFragmentManager.findFragmentByTag("miniBrowser")!!.requireView()).filterIsInstance<WebView>().single()
    }

    private fun tap(page: MinimalistActivity, word: Int) = views(page.window.decorView)
        .single { it.isShown && page.getString(word).let { w -> (it as? TextView)?.text == w || it.contentDescription == w } }
        .performClick().also { idle() }

    private fun openPage(): MinimalistActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IMinimalistComponent.gotoMinimalist(host)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MinimalistActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MinimalistActivity::class.java, next).setup().get().also { idle() }
    }

    /** Once the mode is normal, the page hands over to the main screen when it gets the focus. */
    @Test fun normalModeHandsOverToTheMainScreen() {
        val page = openPage()
        val env = IRuntimeEnv.instance()
        env.modeState.value = Style.Normal
        page.onWindowFocusChanged(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        await { page.isFinishing }
        assertEquals(IMainActivityClassProvider.mainActivityClass2.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** From the start, with the backend's config in minimalist mode: the first run fetches it, the next start opens the minimalist page. */
    @Test fun backendMinimalistModeOpensThePageFromTheStart() {
        backend.configFile.writeText("""{"risk": {"app_mode": {"new_user": {"mode": "minimalist"}}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device has an android id (the requests' common params carry it); Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        await { IRuntimeEnv.instance().modeState.value == Style.Minimalist }
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MinimalistActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(MinimalistActivity::class.java, next).setup().windowFocusChanged(true).get().also { idle() }
        // a shortcut opens its site in the page's browser; Home brings back the search field and shortcuts
        tap(page, R.string.minimalist_youtube)
        await { shadowOf(browser(page)).lastLoadedUrl == "https://m.youtube.com/" }
        tap(page, R.string.minimalist_home)
        val field = views(page.window.decorView).filterIsInstance<EditText>().single()
        await { field.isShown }
        // typed into the search field and searched with the keyboard's search action
        field.requestFocus()
        field.setText("cats")
        val root = page.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/minimalist.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { shadowOf(browser(page)).lastLoadedUrl == "https://www.google.com/search?q=cats" }
    }
}
