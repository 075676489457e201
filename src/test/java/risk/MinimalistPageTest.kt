package risk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.style.Style
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.risk_impl.minimalist.MinimalistActivity
import com.ixvonex.module.risk_impl.minimalist.MinimalistViewModel
import com.ixvonex.module.risk_interface.IMinimalistComponent
import com.ixvonex.module.risk_interface.IRuntimeEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The minimalist page, opened through its registered component as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class MinimalistPageTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) { idle(); Thread.sleep(5) }
        assertTrue(condition())
    }

    private fun openPage(): MinimalistActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IMinimalistComponent.gotoMinimalist(host)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MinimalistActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MinimalistActivity::class.java, next).setup().get().also { idle() }
    }

    /** A shortcut of the page opens its site in the page's browser. */
    @Test fun shortcutOpensItsSiteInTheBrowser() {
        val page = openPage()
        ViewModelProvider(page)[MinimalistViewModel::class.java].onYoutubeClick(View(page))
        await { page.supportFragmentManager.findFragmentByTag("miniBrowser")?.view != null }
        val web = views(page.supportFragmentManager.findFragmentByTag("miniBrowser")!!.requireView())
            .filterIsInstance<WebView>().single()
        await { shadowOf(web).lastLoadedUrl == "https://m.youtube.com/" }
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
}
